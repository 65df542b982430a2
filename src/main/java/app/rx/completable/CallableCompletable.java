/*
 * Completable that invokes a callable synchronously on each subscription and ignores whatever it
 * returns. It then signals completion, or the thrown error if the call fails.
 */
package app.rx.completable;

import com.google.firebase.inappmessaging.internal.y0_2;

import app.rx.core.BaseCompletable;
import app.rx.core.CompletionObserver;
import app.rx.disposables.RunnableDisposable;
import app.rx.errors.MainThreadChecker;
import app.rx.internal.Defaults;

public final class CallableCompletable extends BaseCompletable {
    public final y0_2 callable;

    public CallableCompletable(y0_2 callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        // The observer gets a fresh disposable before the call runs, so it may dispose from inside
        // onSubscribe; disposal then only mutes the final signal.
        RunnableDisposable disposable = new RunnableDisposable(Defaults.EMPTY_RUNNABLE);
        observer.onSubscribe(disposable);
        try {
            this.callable.call();
        } catch (Throwable th2) {
            MainThreadChecker.check(th2);
            if (!disposable.isDisposed()) {
                observer.onError(th2);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
