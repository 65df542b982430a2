/*
 * Hands out AndroidLogger instances keyed by a tag of at most 23 characters, shortening longer
 * names first and caching one logger per tag in a concurrent map.
 */
package log.android;

import java.util.concurrent.ConcurrentHashMap;

import logapi.Logger;
import logapi.LoggerFactory;
import logbase.NamedLogger;

public final class LoggerRegistry implements LoggerFactory {
    /**
     * Keys are the shortened names, so two long names that shorten to the same tag share one
     * logger.
     */
    public final ConcurrentHashMap loggerCache = new ConcurrentHashMap();

    // Keeps the part after the last dot, or else the last 22 characters behind a '*'
    public static String abbreviateTag(String str) {
        int length = str.length();
        int lastDot = str.lastIndexOf(46);
        // Example: a name whose last segment is 28 characters long becomes '*' followed by its
        // last 22 characters, 23 characters in all.
        if (lastDot != -1 && length - (lastDot + 1) <= 23) {
            return str.substring(lastDot + 1);
        }
        return "*" + str.substring(length + (-22));
    }

    @Override
    public final Logger getLogger(String str) {
        int length = str.length();
        // Names longer than 23 characters are shortened to package initials
        shorten:
        if (length > 23) {
            StringBuilder sb = new StringBuilder(26);
            int i = 0;
            int shortLength = 0;
            do {
                int dot = str.indexOf(46, i);
                if (dot == -1) {
                    // The last segment is kept whole only if it fits after the initials.
                    // Otherwise, or once the initials alone pass 23 characters, abbreviateTag
                    // decides the tag.
                    if (shortLength != 0 && shortLength + (length - i) <= 23) {
                        str = sb.append(str, i, length).toString();
                        break shorten;
                    }
                    str = abbreviateTag(str);
                    break shorten;
                }
                // Each package segment becomes its first letter, then '*' if it had more letters,
                // then a dot. Example: org.demo.widgets.util.TaskRunner (32 characters) becomes
                // o*.d*.w*.u*.TaskRunner (22 characters).
                sb.append(str.charAt(i));
                if (dot - i > 1) {
                    sb.append('*');
                }
                sb.append('.');
                i = dot + 1;
                shortLength = sb.length();
            } while (shortLength <= 23);
            str = abbreviateTag(str);
        }
        Logger cached = (Logger) this.loggerCache.get(str);
        if (cached == null) {
            NamedLogger newLogger = new AndroidLogger();
            newLogger.name = str;
            // putIfAbsent keeps one logger per tag when threads race; the losing thread returns
            // the winner's logger and drops its own.
            Logger existing = (Logger) this.loggerCache.putIfAbsent(str, newLogger);
            if (existing == null) {
                return newLogger;
            }
            return existing;
        }
        return cached;
    }
}
