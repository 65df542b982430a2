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

    private static final native void ODNEMjE4NEIyNTdCNDc4RkFFMzYwRDlFMzkyQjNGNkE(String file);
    /**
     * Takes a file argument that is passed unchanged to the native side.
     */
    public void start(String file) {
        ODNEMjE4NEIyNTdCNDc4RkFFMzYwRDlFMzkyQjNGNkE(file);
    }

    private static final native void RDBBRDA5RjM3ODNBNDhFNTkzMTEzQjEzNzI3NTcwOEU();
    public void dump() {
        RDBBRDA5RjM3ODNBNDhFNTkzMTEzQjEzNzI3NTcwOEU();
    }

    private static final native void MzNEQ0Y1RDE4OUZBNDY2Mzk3QTUyQjJFOTMxQ0REOTU();
    public void cleanup() {
        MzNEQ0Y1RDE4OUZBNDY2Mzk3QTUyQjJFOTMxQ0REOTU();
    }

    private static final native int MzZGNjQwQTFDNTBENEYzOEJCODJDMkFDQ0NFM0U4ODE();
    /**
     * Returns the value reported by the native side without conversion.
     */
    public int getCurrentAlloc() {
        return MzZGNjQwQTFDNTBENEYzOEJCODJDMkFDQ0NFM0U4ODE();
    }
}
