/*
 * Completable observer that holds its upstream Disposable in the inherited reference. Either
 * terminal signal marks it disposed. An error is also wrapped in OnErrorNotImplementedException
 * and reported to ErrorHandler, since the class has no error callback. dispose disposes whatever
 * upstream it holds.
 */
package app.rx2;

import disposables.Disposable;

import disposal.DisposableHelper;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import plugins.ErrorHandler;

import reactive.CompletableObserver;

public final class AtomicDisposableObserver extends AtomicReference<Disposable>
implements  CompletableObserver,  Disposable {

    @Override
    public final void onError(Throwable t) {
        lazySet(DisposableHelper.DISPOSED);
        ErrorHandler.handleError(new OnErrorNotImplementedException(t));
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.replace(this, d);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
