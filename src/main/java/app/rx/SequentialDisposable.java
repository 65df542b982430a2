/*
 * Atomic holder for at most one current disposable. The DisposableHelper.DISPOSED sentinel marks a
 * terminal state, in which replace disposes whatever it is given. isDisposed and dispose delegate
 * to DisposableHelper on the held reference.
 */
package app.rx;

import disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class SequentialDisposable extends java.util.concurrent.atomic.AtomicReference<Disposable> implements Disposable {

    // Stores the new disposable and disposes the previous one; once disposed, new ones are disposed at once
    public final void replace(Disposable next) {
        while (true) {
            Disposable current = get();
            if (current == DisposableHelper.DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return;
            }
            // The compare-and-set retries while the value is unchanged. When another thread swaps
            // it, the outer loop re-reads the value, so a concurrent dispose is noticed before the
            // incoming disposable is stored.
            do {
                if (compareAndSet(current, next)) {
                    if (current != null) {
                        // The previous disposable is disposed only after the swap succeeds, so
                        // each one is disposed by exactly one replace call.
                        current.dispose();
                    }
                    return;
                }
            } while (get() == current);
        }
    }

    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @java.lang.Override()
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public SequentialDisposable() {
        super();
    }
}
