/*
 * Completable that turns errors from its side-effect source into completion for the downstream and
 * passes subscription and completion through untouched. The wrapper forwards the source's
 * disposable directly, so disposing downstream disposes the source. Errors become completion only
 * after the handler check; only a failure of that check reaches the downstream as an error.
 */
package app.rx.completable;

import app.rx.core.BaseCompletable;
import app.rx.core.CompletionObserver;
import app.rx.disposables.Disposable;
import app.rx.errors.MainThreadChecker;
import app.rx.internal.Defaults;

import io.reactivex.exceptions.CompositeException;

public final class OnErrorCompleteCompletable extends BaseCompletable {
    public final CompletableSideEffect source;
    public final Defaults.AlwaysTrue handler;

    public OnErrorCompleteCompletable(CompletableSideEffect completableSideEffect) {
        Defaults.AlwaysTrue alwaysTrue = Defaults.ALWAYS_TRUE;
        this.source = completableSideEffect;
        this.handler = alwaysTrue;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        this.source.subscribe(new OnErrorCompleteObserver(observer));
    }

    public final class OnErrorCompleteObserver implements CompletionObserver {
        public final CompletionObserver downstream;

        public OnErrorCompleteObserver(CompletionObserver observer) {
            this.downstream = observer;
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onError(Throwable th2) {
            CompletionObserver observer = this.downstream;
            // The error filter accepts every error, so errors end as completion.
            try {
                OnErrorCompleteCompletable.this.handler.getClass();
            } catch (Throwable th3) {
                MainThreadChecker.check(th3);
                // If the handler check throws, the downstream gets both throwables, the original
                // error first, instead of a completion.
                observer.onError(new CompositeException(th2, th3));
                return;
            }
            observer.onComplete();
        }
    }
}
