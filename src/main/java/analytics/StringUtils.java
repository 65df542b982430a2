package analytics;

/**
 * String joining helpers: each returns its two arguments one after the other, as StringBuilder
 * writes them (a null argument is written as "null").
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    public static String append(String first, String second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    public static String join(String first, String second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    public static String joinUrl(String first, String second) {
        return new StringBuilder().append(first).append(second).toString();
    }
}
