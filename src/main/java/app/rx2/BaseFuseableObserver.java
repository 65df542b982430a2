/*
 * Skeleton for operators that sit between an upstream and a downstream Observer. onSubscribe
 * stores the upstream, keeps it as the queue when it is a QueueDisposable, and then subscribes the
 * downstream to this object. The done flag lets only the first terminal signal through, and later
 * errors go to ErrorHandler. dispose, isEmpty and clear delegate upstream, and offer always
 * throws.
 */
package app.rx2;

import disposables.Disposable;

import disposal.DisposableHelper;

import fuseable.QueueDisposable;

import plugins.ErrorHandler;

import reactive.Observer;

/**
 * Base class for Observers with support for the QueueDisposable operations.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public abstract class BaseFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

    public final Observer<? super R> downstream;

    /**
     * Set in onSubscribe; dispose needs it set first.
     */
    public Disposable upstream;

    /**
     * Non-null only when the upstream is a QueueDisposable; isEmpty and clear need it set.
     */
    public QueueDisposable<T> queue;

    public boolean done;

    public BaseFuseableObserver(Observer<? super R> actual) {
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>) d;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;

        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            ErrorHandler.handleError(t);
            return;
        }
        done = true;

        downstream.onError(t);
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }


    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        queue.clear();
    }


    @Override
    public final boolean offer(R v) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
