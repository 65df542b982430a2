/*
 * Base for queue-style disposables that keep their state in the inherited AtomicInteger; offer
 * always throws UnsupportedOperationException.
 */
package app.rx2;

import fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractAtomicQueue<T> extends AtomicInteger implements QueueDisposable<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
