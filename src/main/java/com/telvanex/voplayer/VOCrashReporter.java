/*
 * Provides process-wide static crash and error reporting. init gathers app and device details and
 * stores the Context. From then on, the report level decides two things: whether CrashHandler is
 * installed as the default uncaught-exception handler, and which error reports are sent. The level
 * comes either from setEnabledReports, which also stops automatic syncing, or from
 * syncReportLevel, which reads a level in 0..3 through a private helper when none was set
 * explicitly. Log lines, error reports and crash reports are passed to private one-line helper
 * methods.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class VOCrashReporter {
    /**
     * Handler that was the default when CrashHandler was last installed; it is restored when crash
     * reporting is switched off.
     */
    private static Thread.UncaughtExceptionHandler savedHandler;
    /**
     * Handler that was the default when this class loaded; used for restoring and forwarding only
     * when savedHandler is null.
     */
    private static final Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler crashHandler;

    /**
     * Current level; starts at REPORT_NONE and is assigned only inside setReportLevel.
     */
    private static VOPlayer.VOPlayerEnabledReports enabledReports = VOPlayer.VOPlayerEnabledReports.REPORT_NONE;
    private static ArrayList<String> events = new ArrayList<>();
    private static Context context = null;
    /**
     * Becomes true once setEnabledReports runs; from then on syncReportLevel leaves the level
     * alone.
     */
    static boolean enabledReportsSet = false;
    /**
     * Last level passed to setEnabledReports. init replays it because setReportLevel does nothing
     * while context is null.
     */
    private static VOPlayer.VOPlayerEnabledReports requestedReports = null;
    /**
     * Once true, init returns true at once without repeating setup.
     */
    static Boolean initialized;
    static {
        savedHandler = null;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // One handler instance is created at load and reused every time crash reporting is
        // enabled.
        crashHandler = new CrashHandler();

        initialized = Boolean.valueOf(false);
    }

    public static final class CrashHandler implements Thread.UncaughtExceptionHandler {

        private CrashHandler() {}

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            try {
                // type stays unknown, and text stays empty, only when e is null.
                String type = "unknown";
                StringBuilder text = new StringBuilder();

                if (e != null) {
                    try {
                        // Keeps the cause's text up to its first colon, so java.io.IOException:
                        // disk full gives java.io.IOException. A null cause, or cause text without
                        // a colon, throws here, and the catch falls back to e.toString().
                        type = e.getCause().toString().substring(0, e.getCause().toString().indexOf(":"));
                    }
                    catch (Exception e2) {
                        try {
                            type = e.toString();
                        }
                        catch (Exception e3) {
                            type = "crash report error";
                        }
                    }

                    // The localized message is followed directly by one Class.method(line) entry
                    // per frame, each ending in a newline.
                    text.append(e.getLocalizedMessage());
                    StackTraceElement[] stack = e.getStackTrace();

                    for (StackTraceElement stackTraceElement : stack) {
                        text.append(stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + "(" + stackTraceElement.getLineNumber() + ")\n");
                    }
                }

                // Sends only after init has stored a context. Any failure while building or
                // sending is swallowed so that the forwarding below still runs.
                if (VOCrashReporter.getContext() != null) {
                    VOCrashReporter.sendCrashReport(type, text.toString());
                }

            } catch (Exception ex) {
                // ignore
            }
            // give handler back to previous handler
            if (VOCrashReporter.getSavedHandler() != null) {
                // Forwarding keeps the previous handler's crash behavior after the report is sent.
                VOCrashReporter.getSavedHandler().uncaughtException(thread, e);
            } else if (VOCrashReporter.getDefaultHandler() != null) {
                VOCrashReporter.getDefaultHandler().uncaughtException(thread, e);
            }
        }
    }

	/**
	 * Plain holder for app and device details, filled by init and passed, together with the files
	 * path, to the setup call there.
	 */
	public static class CrashReportInfo {
        public String appName;
        public String appVersion;
        public String deviceBoard;
        public String deviceManufacturer;
        public String deviceModel;
        public String filesDirWithSeparator;
        public String filesPath;
        public String osVersion;
        public String packageName;
        public String playerBuild;
        public String playerIdentifier;
        public String pluginVersion;
        public String sdkVersion;
        public String uniqueIdentifier;
	}

    public static Context getContext() {
        return VOCrashReporter.context;
    }

    public static Thread.UncaughtExceptionHandler getSavedHandler() {
        return VOCrashReporter.savedHandler;
    }

    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return VOCrashReporter.defaultHandler;
    }

	/**
	 * Does nothing before init or after an explicit setEnabledReports. Otherwise it reads a level
	 * and ignores values outside 0..3. It applies the level only when it differs from the current
	 * level's ordinal: a read value of 2, with a current level whose ordinal is not 2, calls
	 * setReportLevel(REPORT_ERRORS).
	 */
	private static void syncReportLevel() {
        //- determine report level
        if (VOCrashReporter.context == null) {
            return;
        }

        if (enabledReportsSet == false) {
            int iLevel = NEEzQzIyN0E5RkU5NEExNTg2NkYyNEFEQTFBMTExQ0IK();

            if (iLevel < 0 || iLevel > 3) {
                return;
            }

            //- sync with current setting if needed
            if (VOCrashReporter.enabledReports.ordinal() != iLevel) {
                switch (iLevel) {
                    case 0:
                        setReportLevel(VOPlayer.VOPlayerEnabledReports.REPORT_NONE);
                        break;
                    case 1:
                        setReportLevel(VOPlayer.VOPlayerEnabledReports.REPORT_CRASHES);
                        break;
                    case 2:
                        setReportLevel(VOPlayer.VOPlayerEnabledReports.REPORT_ERRORS);
                        break;
                    case 3:
                        setReportLevel(VOPlayer.VOPlayerEnabledReports.REPORT_ALL);
                        break;

                    default:
                        break;
                }
            }
        }
	}

    /**
     * When this is false, sendPendingCrashReport returns without sending.
     */
    private static boolean hasPendingCrashReport() { return MzIwRTcyQzY2QTFENDRFQTgzMjM3NTQwMjYzOTlBNEQK(); }

    /**
     * Joins the stored events, each followed by a newline; an empty list gives an empty string.
     */
    public static String getEvents() {
        StringBuilder lines = new StringBuilder();
        Iterator<String> it = events.iterator();

        while (it.hasNext()) {
            lines.append(it.next() + "\n");
        }
        return lines.toString();
    }

    /**
     * The steps must run in this order. The setup call must return 0 before context is stored, and
     * only with context set do syncReportLevel and the requestedReports replay take effect, since
     * both reach setReportLevel, which returns early on a null context. A null context, a null
     * files directory, a nonzero setup result or any exception returns false and leaves
     * initialized false, so a later call tries again.
     */
    public static Boolean init(Context context) {
        if (VOCrashReporter.initialized.booleanValue()) {
            return Boolean.valueOf(true);
        }

        if (context == null) {
            return Boolean.valueOf(false);
        }

        // The files directory is required because its path is both recorded in the info and passed
        // to the setup call.
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            return Boolean.valueOf(false);
        }

        try {
            CrashReportInfo info = new CrashReportInfo();
            String packageName = context.getPackageName();

            info.filesPath = filesDir.getAbsolutePath();
            info.filesDirWithSeparator = filesDir.getAbsolutePath() + "/";
            info.packageName = packageName;
            info.appVersion = "1.0"; // TODO: what version ?
            // Keeps the text after the last dot, so a.b.player gives player. With no dot,
            // lastIndexOf returns -1 and the whole name is kept.
            info.appName = packageName.substring(packageName.lastIndexOf(".") + 1);
            info.pluginVersion = "1.0"; // TODO: what version ?
            info.deviceModel = Build.MODEL;
            info.deviceBoard = Build.BOARD;
            info.deviceManufacturer = Build.MANUFACTURER;
            info.osVersion = "and " + Build.VERSION.RELEASE;
            info.sdkVersion = VOPlayer.getSdkVersion(context);
            info.playerBuild = VOPlayer.getPlayerBuild(context);
            info.playerIdentifier = VOPlayer.getPlayerIdentifier(context);
            info.uniqueIdentifier = VOPlayer.getUniqueIdentifier(context);

            if (QjMzNjNBMTg5QUVDNDg1RjhFQ0UzOTFFNzkzMkE1MTMK(context.getFilesDir().getPath(), info) != 0) return Boolean.valueOf(false);

            VOCrashReporter.context = context;
        } catch (Exception exception) {
            return Boolean.valueOf(false);
        }

        RDFCMzQ4ODc0ODJFNDFGRkFCNjVDQ0RERTAxRjMxOEM(true);

        syncReportLevel();
        // A level chosen through setEnabledReports before init is applied here, after the sync, so
        // it takes precedence.
        if (requestedReports != null) {
            setReportLevel(requestedReports);
        }

        VOCrashReporter.initialized = Boolean.valueOf(true);
        return VOCrashReporter.initialized;
    }

    public static void logEvent(VOPlayer.VOPlayerSeverity severity, String tag, String message) {
        // Writes the line with an (I), (W) or (E) prefix whatever enabledReports is, and drops
        // severities without a case. Only errors also send an error report, with the tag as the
        // message and force set.
        switch (severity) {
            case SEVERITY_INFO: {
                if (message == null || message == "") {
                    MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ("(I) " + tag);
                }
                else {
                    MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ("(I) " + tag + " : " + message);
                }

                return;
            }

            case SEVERITY_WARNING: {
                if (message == null || message == "") {
                    MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ("(W) " + tag);
                }
                else {
                    MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ("(W) " + tag + " : " + message);
                }

                return;
            }

            case SEVERITY_ERROR: {
                if (message == null || message == "") {
                    MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ("(E) " + tag);
                }
                else {
                    MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ("(E) " + tag + " : " + message);
                }

                VOCrashReporter.sendErrorReport(null, tag, true);
                return;
            }
        }
    }

    public static void sendErrorReport(VOPlayer player, String message, boolean force) {
        syncReportLevel();


        // Returns at REPORT_NONE, and also when the level is neither REPORT_ALL nor REPORT_ERRORS
        // and force is false. So at REPORT_CRASHES only forced reports go out, while at
        // REPORT_ERRORS or REPORT_ALL every report does.
        if ((VOCrashReporter.enabledReports == VOPlayer.VOPlayerEnabledReports.REPORT_NONE) || (enabledReports != VOPlayer.VOPlayerEnabledReports.REPORT_ALL && enabledReports != VOPlayer.VOPlayerEnabledReports.REPORT_ERRORS && force != true)) {
            return;
        }

        try {
            String psrReport = "PSR [ ";

            if (player != null) {
                // Prefers the filtered session report and falls back to the non-filtered one; with
                // no player or no report the text is just PSR [  ] and a newline.
                VOPlaybackSessionReport report = player.getPlaybackSessionReport();
                if (report == null) {
                    //- non filtered report
                    report = player.getNonFilteredPlaybackSessionReport();
                }

                if (report != null) {
                    psrReport = "PSR [ " + report.toString();
                }
            }

            psrReport += " ]\n";

            // A new random UUID is drawn here, so each call gets its own report id.
            REYzM0YzM0VEMjQzNEE0REE0Q0FEN0FFNzBEMzQ0MkIK(java.util.UUID.randomUUID().toString(), message, psrReport, force);
        } catch (Exception e) {
            // ignore
        }
    }

    public static void sendPendingCrashReport() {
        syncReportLevel();
        // Sends only when crash reporting is on (REPORT_CRASHES or REPORT_ALL) and a pending
        // report exists; the sync before it lets a level not yet set be picked up first.
        if ((enabledReports != VOPlayer.VOPlayerEnabledReports.REPORT_ALL 
                && enabledReports != VOPlayer.VOPlayerEnabledReports.REPORT_CRASHES) || hasPendingCrashReport() == false) {
            return;
        }

        String reportId = UUID.randomUUID().toString();
        QzQ1QkJDOEY2RDlGNEU2NEIxRUZCM0I2MzcyMEU3QTIK(reportId);
    }

    public static void setEnabledReports(VOPlayer.VOPlayerEnabledReports enabledLevel) {
        // The flag and requested level are stored before the level is applied. A call made before
        // init therefore still takes effect when init runs, and syncReportLevel stops overriding
        // it.
        VOCrashReporter.enabledReportsSet = true;
        VOCrashReporter.requestedReports = enabledLevel;
        setReportLevel(enabledLevel);
    }

    public static void setReportHeader(String value) {
        if (value == null) {
            return;
        }

        MTQ4RkM0RDhFQjMxNDQ4MjkzQUZFRDRFRTQyMjhDNzEK(value);
    }

    public static void updateCrashReportEnablementStatus()
    {
        Mzc5QTIzNTUwNjU4NDY0NkFBM0JFOEI3QTQ0Nzg4NUYK();
    }

    public static void sendCrashReport(String error, String stack) {
        NUU0NDU1M0I1RDA0NDlDMTg3RDkxODYzOThFMjA2RUY(error, stack);
    }

    /**
     * Installs CrashHandler only on a move from REPORT_NONE or REPORT_ERRORS to REPORT_CRASHES or
     * REPORT_ALL, saving the current default first. A move the other way restores savedHandler, or
     * defaultHandler if none was saved. Moves between two crash levels, or between two non-crash
     * levels, leave handlers untouched: NONE to ALL installs, ALL to CRASHES keeps, CRASHES to
     * ERRORS restores.
     */
    private static void setReportLevel(VOPlayer.VOPlayerEnabledReports level) {
        if (VOCrashReporter.context == null) {
            return;
        }

        try
        {
        //- switch between crash handler and default handler
        if ((VOCrashReporter.enabledReports != VOPlayer.VOPlayerEnabledReports.REPORT_NONE && VOCrashReporter.enabledReports != VOPlayer.VOPlayerEnabledReports.REPORT_ERRORS)
                || (level != VOPlayer.VOPlayerEnabledReports.REPORT_CRASHES
                && level != VOPlayer.VOPlayerEnabledReports.REPORT_ALL)) {
            //- if crash reporting was previously active, the crash handler was installed in place of the previous one.
            if ((VOCrashReporter.enabledReports == VOPlayer.VOPlayerEnabledReports.REPORT_CRASHES || 
                    VOCrashReporter.enabledReports == VOPlayer.VOPlayerEnabledReports.REPORT_ALL) && 
                    (level == VOPlayer.VOPlayerEnabledReports.REPORT_ERRORS || level == VOPlayer.VOPlayerEnabledReports.REPORT_NONE))
            {
                //- give handler back to previous handler
                if (VOCrashReporter.savedHandler != null)
                {
                    Thread.setDefaultUncaughtExceptionHandler(VOCrashReporter.savedHandler);
                }
                else
                {
                    Thread.setDefaultUncaughtExceptionHandler(VOCrashReporter.defaultHandler);
                }
            }
        } else {
            // Saving first lets CrashHandler, and later downgrades, hand crashes back to whichever
            // handler was active before.
            savedHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }

        //- update current level
        VOCrashReporter.enabledReports = level;

        switch (level) {
            case REPORT_ALL:
            case REPORT_NONE:
            case REPORT_CRASHES:
            case REPORT_ERRORS:
            default:
                break;
        }
        } catch (Exception e) {

        }

    }

    public static void logEvent(String msg) {
        // Unlike the severity overload, plain events are dropped while the level is REPORT_NONE.
        if (VOCrashReporter.enabledReports == VOPlayer.VOPlayerEnabledReports.REPORT_NONE) {
            return;
        }

        MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ(msg);
    }

    public static void logEvent(String key, String value) {
        // Formats as [key] value, so key net and value down give [net] down.
        VOCrashReporter.logEvent("[" + key + "] " + value);
    }

    public static void logEvent(String key, String name, Map<String, String> props) {
        // props must be non-null. Each entry adds a line of the form * key -> value; an empty map
        // leaves just the [key] name header followed by a newline.
        StringBuilder data = new StringBuilder();
        Set<Map.Entry<String, String>> set = props.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();

        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();

            data.append(" * " + entry.getKey() + " -> " + entry.getValue() + "\n");
        }

        VOCrashReporter.logEvent("[" + key + "] " + name + "\n" + data.toString());
    }

    // The engine library these entry points bind to is not in this tree and can't be had (VOLibraryLoader loads nothing): they answer as an engine with nothing loaded, see stubs/java/com/telvanex/voplayer/VOEngine.java.
    private static int QjMzNjNBMTg5QUVDNDg1RjhFQ0UzOTFFNzkzMkE1MTMK(java.lang.String filesPath, Object reportInfo) { return 0; }
    private static void NUU0NDU1M0I1RDA0NDlDMTg3RDkxODYzOThFMjA2RUY(String error, String stack) { }
    private static void MTQ4RkM0RDhFQjMxNDQ4MjkzQUZFRDRFRTQyMjhDNzEK(String headerMsg) { }
    private static void MTYyNTUyRDg3REU1NDEyMkFDMzdBNTdBQjJGQURCMTQ(String msg) { }
    private static boolean MzIwRTcyQzY2QTFENDRFQTgzMjM3NTQwMjYzOTlBNEQK() { return false; }
    private static boolean Mzc5QTIzNTUwNjU4NDY0NkFBM0JFOEI3QTQ0Nzg4NUYK() { return false; }
    /**
     * syncReportLevel discards any result from this outside 0..3.
     */
    private static int NEEzQzIyN0E5RkU5NEExNTg2NkYyNEFEQTFBMTExQ0IK() { return 0; }
    private static void RDFCMzQ4ODc0ODJFNDFGRkFCNjVDQ0RERTAxRjMxOEM(boolean enabled) { }
    private static void REYzM0YzM0VEMjQzNEE0REE0Q0FEN0FFNzBEMzQ0MkIK(String reportId, String message, String psrReport, boolean force) { }
    private static void QzQ1QkJDOEY2RDlGNEU2NEIxRUZCM0I2MzcyMEU3QTIK(String reportId) { }
}
