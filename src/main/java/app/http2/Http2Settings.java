/*
 * Stores up to ten numbered setting values, with a bitmask that marks which slots were assigned.
 */
package app.http2;

public final class Http2Settings {
    public int presentFlags;
    public final int[] values = new int[10];

    public final boolean isSet(int i) {
        return ((1 << i) & this.presentFlags) != 0;
    }

    public final void set(int i, int value) {
        int[] valueArray = this.values;
        // Indices of 10 or more are ignored, and presentFlags stays unchanged for them.
        if (i >= valueArray.length) {
            return;
        }
        this.presentFlags = (1 << i) | this.presentFlags;
        valueArray[i] = value;
    }
}
