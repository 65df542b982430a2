/*
 * Completable that runs one Action synchronously on each subscription and reports how it ended:
 * completion if it returns, or the thrown error if it fails.
 */
package app.rx.completable;

import app.rx.core.BaseCompletable;
import app.rx.core.CompletionObserver;
import app.rx.disposables.RunnableDisposable;
import app.rx.errors.MainThreadChecker;
import app.rx.functions.Action;
import app.rx.internal.Defaults;

public final class ActionCompletable extends BaseCompletable {
    public final Action action;

    public ActionCompletable(Action action) {
        this.action = action;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        RunnableDisposable disposable = new RunnableDisposable(Defaults.EMPTY_RUNNABLE);
        observer.onSubscribe(disposable);
        try {
            this.action.run();
        } catch (Throwable th2) {
            MainThreadChecker.check(th2);
            // Disposing through the disposable handed to onSubscribe only suppresses the terminal
            // signal that would follow; the action itself is not interrupted.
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
