/*
 * Supplies a value of type T each time get is called.
 */
package util.function;

public interface ValueProvider<T> {
    T get();
}
