// Stand-in for the native-library loader of the player SDK. The SDK's native engine (its .so files) is
// not part of this tree and can't be had, so nothing is loaded and both calls report false: the Java
// side then takes its paths for a missing engine.
package com.telvanex.common;

public final class VOLibraryLoader {

    private VOLibraryLoader() {
    }

    /** Loads the player engine's libraries; false, as the engine is not shipped. */
    public static boolean loadLibraries() {
        return false;
    }

    /** Loads the downloader engine's libraries; false, as the engine is not shipped. */
    public static boolean load() {
        return false;
    }
}
