/*
 * Holds at most one value for a fused downstream, with its state kept in the inherited integer.
 * poll hands out the value only in state 16, then clears it and moves to TERMINATED. clear does
 * the same without returning the value.
 */
package app.rx2;

import reactive.Observer;

public class SingleItemQueue<T> extends AbstractAtomicQueue<T> {
    private static final int TERMINATED = 32;
    public final Observer<? super T> downstream;
    public T value;

    /**
     * Constructor to set the downstream.
     * @param downstream the downstream observer
     */
    public SingleItemQueue(Observer<? super T> downstream) {
        this.downstream = downstream;
    }


    @Override
    public final T poll() throws Exception {
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(TERMINATED);
            return v;
        }
        return null;
    }

    /*
     * Empty unless a value is held (state 16).
     */
    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(TERMINATED);
        value = null;
    }



    
    @Override
    public final int requestFusion(int requestedMode) {
        // Sets state 8 and returns 2, whatever mode was requested.
        lazySet(8);
        return 2;
    }
}
