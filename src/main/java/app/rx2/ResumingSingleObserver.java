/*
 * Single observer that forwards success and error straight to the downstream. It hands its
 * Disposable to the parent through DisposableHelper.setOnce, so the parent holds the subscription.
 */
package app.rx2;

import disposables.Disposable;

import disposal.DisposableHelper;

import reactive.SingleObserver;

import single.ResumingSingle;

public final class ResumingSingleObserver<T> implements SingleObserver<T> {
    public final ResumingSingle.Parent parent;
    public final SingleObserver<? super T> downstream;

    /**
     * Constructor to set the parent and downstream.
     * @param parent the parent
     * @param downstream the downstream actor
     */
    public  ResumingSingleObserver(ResumingSingle.Parent parent, SingleObserver downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // The parent is the holder that the Disposable is set into.
        DisposableHelper.setOnce(parent, d);
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public final void onSuccess(T t) {
        downstream.onSuccess(t);
    }
}
