/*
 * Routes a logging facade onto android.util.Log, using the logger's name as the tag. Each entry
 * point maps to an Android priority (2 verbose, 3 debug, 4 info, 5 warn) and checks Log.isLoggable
 * first, so disabled levels skip formatting. Parameterized calls go through logInternal, which
 * pulls out a trailing Throwable, fills the {} placeholders and hands the text to printLog. Plain
 * messages go straight to printLog through logIfLoggable.
 */
package log.android;

import android.util.Log;

import java.util.HashMap;

import formatting.ParameterFormatter;
import logbase.FormattedMessage;
import logbase.NamedLogger;

public final class AndroidLogger extends NamedLogger {
    @Override
    public final void debug(String msg, Object... messageParameters) {
        logInternal(3, msg, messageParameters);
    }

    @Override
    public final void trace(Object obj, String format, Object obj2) {
        // obj fills the first {} and obj2 the second; neither argument is used as a tag.
        logInternal(2, format, obj, obj2);
    }

    @Override
    public final void warn(String msg, Throwable t) {
        logIfLoggable(msg, 5, t);
    }

    @Override
    public final void warn(Object obj, String format, Object obj2) {
        logInternal(5, format, obj, obj2);
    }

    @Override
    public final void debug(Object obj, String format, Object obj2) {
        logInternal(3, format, obj, obj2);
    }

    @Override
    public final void traceException(InterruptedException e) {
        logIfLoggable("Exception ", 2, e);
    }

    @Override
    public final void trace(Object obj, String format) {
        logInternal(2, format, obj);
    }

    @Override
    public final void warn(Object obj, String format) {
        logInternal(5, format, obj);
    }

    @Override
    public final void debug(String msg) {
        logIfLoggable(msg, 3, null);
    }

    @Override
    public final void warnRecordClassNotFound(Object... messageParameters) {
        // Expects three parameters, one for each {} in the fixed format.
        logInternal(5, "Could not find record class. domain: {} type: {}\n{}", messageParameters);
    }

    @Override
    public final void traceRecordUpdate(Object... messageParameters) {
        logInternal(2, "{}.updating record for event: {} list {} operation: {}", messageParameters);
    }

    @Override
    public final void warn(String msg) {
        logIfLoggable(msg, 5, null);
    }

    @Override
    public final void infoAddressCompareFailed(Exception e) {
        logIfLoggable("Failed to compare addresses of DNSRecords", 4, e);
    }

    @Override
    public final void debug(Object obj, String format) {
        logInternal(3, format, obj);
    }

    public final void logInternal(int level, String format, Object... args) {
        if (Log.isLoggable(name, level)) {
            // A trailing Throwable is logged as the exception, not as a parameter
            Throwable thrown = null;
            // Only the last argument is checked, so a Throwable earlier in the list is formatted
            // like any other value.
            if (args.length != 0) {
                Object lastEntry = args[args.length - 1];
                if (lastEntry instanceof Throwable) {
                    thrown = (Throwable) lastEntry;
                }
            }
            if (thrown != null) {
                if (args.length == 0) {
                    throw new IllegalStateException("non-sensical empty or null argument array");
                } else {
                    // The throwable is removed from the array so it cannot fill a placeholder.
                    // Example: debug("x {}", 1, e) formats "x 1" and logs e's stack trace.
                    Object[] trimmed = new Object[args.length - 1];
                    System.arraycopy(args, 0, trimmed, 0, trimmed.length);
                    args = trimmed;
                }
            }
            FormattedMessage formattedMessage;
            if (format == null) {
                // A null format gives a null message text; only the arguments and throwable are
                // carried along.
                formattedMessage = new FormattedMessage(null, args, thrown);
            } else {
                StringBuilder result = new StringBuilder(format.length() + 50);
                int startIdx = 0;
                int count = 0;
                while (true) {
                    // Substitution stops once the arguments are used up, and the rest of the
                    // format is copied as it is, so extra {} stay literal. Example: "{} and {}"
                    // with the single argument "A" gives "A and {}".
                    if (count >= args.length) {
                        String message = result.append(format, startIdx, format.length()).toString();
                        formattedMessage = new FormattedMessage(message, args, thrown);
                        break;
                    }
                    int p = format.indexOf("{}", startIdx);
                    if (p == -1) {
                        // A format with no placeholders is used unchanged.
                        if (startIdx == 0) {
                            formattedMessage = new FormattedMessage(format, args, thrown);
                            break;
                        }
                        String message = result.append(format, startIdx, format.length()).toString();
                        formattedMessage = new FormattedMessage(message, args, thrown);
                        break;
                    } else {
                        // A backslash before {} escapes it; a doubled backslash does not
                        if (p == 0 || format.charAt(p - 1) != '\\') {
                            result.append(format, startIdx, p);
                            // Each parameter gets a fresh HashMap for deeplyAppendParameter.
                            // Example: "{} of {}" with 3 and 7 gives "3 of 7".
                            ParameterFormatter.deeplyAppendParameter(result, args[count], new HashMap());
                            startIdx = p + 2;
                            count++;
                        } else if (p < 2 || format.charAt(p - 2) != '\\') {
                            // Escaped case: the backslash is dropped, '{' is written and scanning
                            // resumes at '}', so a\{}b prints a{}b and no argument is used; the
                            // decrement and increment cancel out.
                            count--;
                            result.append(format, startIdx, p - 1);
                            result.append('{');
                            startIdx = p + 1;
                            count++;
                        } else {
                            // Double backslash: one backslash is kept and the placeholder is
                            // filled, so x\\{} with 5 prints x\5.
                            result.append(format, startIdx, p - 1);
                            ParameterFormatter.deeplyAppendParameter(result, args[count], new HashMap());
                            startIdx = p + 2;
                            count++;
                        }
                    }
                }
            }
            printLog(formattedMessage.message, level, formattedMessage.throwable);
        }
    }

    public final void logIfLoggable(String msg, int level, Throwable t) {
        if (Log.isLoggable(name, level)) {
            printLog(msg, level, t);
        }
    }

    public final void printLog(String message, int level, Throwable t) {
        String req;
        if (t == null) {
            req = message;
        } else {
            // A throwable's stack trace is appended after a newline, so it goes out in the same
            // log entry.
            req = message + "\n" + Log.getStackTraceString(t);
        }
        Log.println(level, name, req);
    }

    @Override
    public final boolean isDebugEnabled() {
        return Log.isLoggable(name, 3);
    }

    @Override
    public final boolean isTraceEnabled() {
        return Log.isLoggable(name, 2);
    }
}
