// Stand-in for the YouboraLog class of NPAW's Youbora lib6 analytics library (no registry reachable here
// serves it): a debug level and android.util.Log output, with only the members the code calls.
package com.npaw.youbora.lib6;

import android.util.Log;

public class YouboraLog {

    public enum Level {
        SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE
    }

    private static final String TAG = "Youbora";
    private static Level debugLevel = Level.ERROR;

    public static void setDebugLevel(Level level) {
        debugLevel = level;
    }

    private static boolean isAtLeast(Level level) {
        return level != Level.SILENT && debugLevel.ordinal() >= level.ordinal();
    }

    public static void error(String message) {
        if (isAtLeast(Level.ERROR)) Log.e(TAG, message);
    }

    public static void warn(String message) {
        if (isAtLeast(Level.WARNING)) Log.w(TAG, message);
    }

    public static void notice(String message) {
        if (isAtLeast(Level.NOTICE)) Log.i(TAG, message);
    }

    public static void debug(String message) {
        if (isAtLeast(Level.DEBUG)) Log.d(TAG, message);
    }
}
