/*
 * Holds a single mutable static title shared across the process. It is null until some code
 * assigns it.
 */
package app.result2;

public final class Defaults {
    public static String title = null;
}
