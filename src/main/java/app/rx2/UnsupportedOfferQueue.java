/*
 * Base for QueueDisposable types that reject offer with UnsupportedOperationException.
 */
package app.rx2;

import fuseable.QueueDisposable;

public abstract class UnsupportedOfferQueue<T> implements QueueDisposable<T> {
    @Override
    public final boolean offer(T v) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
