package app.util.range;

/**
 * An immutable pair of longs, set only in the constructor.
 */
public final class LongPair {
    public final long first;
    public final long second;

    // The third argument is not used.
    public LongPair(long first, long second, int i) {
        this.first = first;
        this.second = second;
    }
}
