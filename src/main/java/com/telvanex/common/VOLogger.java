/*
 * Static logging helpers gated by two process-wide flags. setNoLogs(true) makes logMethod,
 * logThrowable and logCallStack return without doing any work. forceMinPriority chooses the branch
 * taken for each frame in logCallStack.
 */
package com.telvanex.common;

import analytics.StringUtils;

public final class VOLogger {

    private static boolean forceMinPriority = false;
    private static boolean noLogs = false;

    public static void setForceMinPriority(boolean set) {
        forceMinPriority = set;
    }

    public static void setNoLogs(boolean set) {
        noLogs = set;
    }

    public static final void logMethod(String tag, String name, Object... args) {
        if ( false == noLogs) {
            // build the method call into a String
            String message = new String(StringUtils.concat(name, "("));
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof String) {
                    message = new StringBuilder(message).append("'").append(args[i]).append("'").toString();
                } else {
                    message = new StringBuilder(message).append(args[i]).toString();
                }
                if (i != args.length - 1) {
                    message = StringUtils.concat(message, ", ");
                }
            }
        }

    }

    public static void logThrowable(String tag, Throwable th) {
        if (!noLogs)
            for (StackTraceElement ste : th.getStackTrace()) {

            }
    }

    public static final void logCallStack(String tag, String fmt) {
        if (false == noLogs) {
            // Includes getStackTrace itself and every caller frame; for each frame the class and
            // method names are read.
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            for (StackTraceElement ste : stack) {
                if(true == forceMinPriority) {
                    ste.getClassName();
                    ste.getMethodName();
                }
                else{
                    ste.getClassName();
                    ste.getMethodName();
                }
            }
        }
    }

    public static final void v(String tag, String message) {
    }

    public static final void d(String tag, String message) {
    }

    public static final void i(String tag, String message) {
    }

    public static final void w(String tag, String message) {
    }

    public static final void e(String tag, String message) {
    }
}
