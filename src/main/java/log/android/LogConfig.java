/*
 * Single shared holder of a LoggerRegistry, plus the registry's class name and a version string.
 */
package log.android;

public final class LogConfig {
    public static final LogConfig INSTANCE = new LogConfig();
    public static final String API_VERSION = "1.6.99";
    public static final String CLASS_NAME = LoggerRegistry.class.getName();
    public final LoggerRegistry loggerRegistry = new LoggerRegistry();
}
