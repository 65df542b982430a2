package com.telvanex.voplayer;

import com.telvanex.common.VOLibraryLoader;

/**
 * Instance methods delegate to static natives, so every instance acts on the same native state.
 */
public class VOMemoryManager {
    /**
     * Runs when the class initializes, before any native method here can be called.
     */
    private static boolean libraryLoaded = VOLibraryLoader.loadLibraries();

    // The engine library these entry points bind to is not in this tree and can't be had (VOLibraryLoader loads nothing): they answer as an engine with nothing loaded, see stubs/java/com/telvanex/voplayer/VOEngine.java.
    private static void ODNEMjE4NEIyNTdCNDc4RkFFMzYwRDlFMzkyQjNGNkE(String file) { }
    /**
     * Takes a file argument that is passed unchanged to the native side.
     */
    public void start(String file) {
        ODNEMjE4NEIyNTdCNDc4RkFFMzYwRDlFMzkyQjNGNkE(file);
    }

    private static void RDBBRDA5RjM3ODNBNDhFNTkzMTEzQjEzNzI3NTcwOEU() { }
    public void dump() {
        RDBBRDA5RjM3ODNBNDhFNTkzMTEzQjEzNzI3NTcwOEU();
    }

    private static void MzNEQ0Y1RDE4OUZBNDY2Mzk3QTUyQjJFOTMxQ0REOTU() { }
    public void cleanup() {
        MzNEQ0Y1RDE4OUZBNDY2Mzk3QTUyQjJFOTMxQ0REOTU();
    }

    private static int MzZGNjQwQTFDNTBENEYzOEJCODJDMkFDQ0NFM0U4ODE() { return 0; }
    /**
     * Returns the value reported by the native side without conversion.
     */
    public int getCurrentAlloc() {
        return MzZGNjQwQTFDNTBENEYzOEJCODJDMkFDQ0NFM0U4ODE();
    }
}
