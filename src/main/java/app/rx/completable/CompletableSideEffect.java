/*
 * Completable that relays a source's signals to a downstream observer while calling side-effect
 * callbacks around them. subscribeActual wraps each downstream observer in a SideEffectObserver,
 * which the source subscribes to and which acts as both observer and disposable. Its upstream
 * field doubles as state: it holds the source's disposable after a successful onSubscribe and the
 * DISPOSED marker after a failed one. The terminal methods check that field before running
 * callbacks. Only the onError consumer and the onComplete action come from the constructor; every
 * other slot gets a library default.
 */
package app.rx.completable;

import app.rx.DisposableHelper;
import app.rx.DisposedSentinel;
import app.rx.core.BaseCompletable;
import app.rx.core.CompletionObserver;
import app.rx.disposables.Disposable;
import app.rx.errors.MainThreadChecker;
import app.rx.functions.Action;
import app.rx.functions.Consumer3;
import app.rx.internal.Defaults;
import app.rx.plugins.ErrorHandler;

import io.reactivex.exceptions.CompositeException;

public final class CompletableSideEffect extends BaseCompletable {
    public final BaseCompletable source;
    public final Defaults.EmptyConsumer onSubscribe;
    public final Consumer3<? super Throwable> onError;
    public final Action onComplete;
    public final Defaults.EmptyAction onTerminate;
    public final Defaults.EmptyAction onAfterTerminate;
    public final Defaults.EmptyAction onDispose;


    @Override
    public final void subscribeActual(CompletionObserver observer) {
        this.source.subscribe(new SideEffectObserver(observer));
    }

    // The default callbacks do nothing; they are only null-checked.
    public final class SideEffectObserver implements CompletionObserver, Disposable {
        public Disposable upstream;
        public final CompletionObserver downstream;

        public SideEffectObserver(CompletionObserver observer) {
            this.downstream = observer;
        }

        @Override
        public final void onComplete() {
            CompletionObserver observer = this.downstream;
            CompletableSideEffect sideEffect = CompletableSideEffect.this;
            // A failed onSubscribe leaves upstream as DISPOSED and has already sent the downstream
            // an error, so a completion arriving afterwards is dropped.
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    sideEffect.onComplete.run();
                    sideEffect.onTerminate.getClass();
                } catch (Throwable th2) {
                    MainThreadChecker.check(th2);
                    // A throwing onComplete action turns the completion into an error, and the
                    // return skips both downstream completion and the after-terminate step.
                    observer.onError(th2);
                    return;
                }
                observer.onComplete();
                // After-terminate runs only once the downstream has completed. A failure there
                // cannot go to an observer that already terminated, so it goes to the global
                // ErrorHandler.
                try {
                    sideEffect.onAfterTerminate.getClass();
                } catch (Throwable e6) {
                    MainThreadChecker.check(e6);
                    ErrorHandler.handle(e6);
                }
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            CompletionObserver observer = this.downstream;
            try {
                CompletableSideEffect.this.onSubscribe.getClass();
            } catch (Throwable th2) {
                MainThreadChecker.check(th2);
                // When the subscribe callback fails, the source is disposed. The downstream still
                // receives an onSubscribe, with the shared sentinel, before the error, so the
                // subscribe-then-terminate order holds.
                disposable.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                observer.onSubscribe(DisposedSentinel.INSTANCE);
                observer.onError(th2);
                return;
            }
            // validate refuses a second disposable if upstream is already set, so the downstream
            // receives this wrapper in onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                observer.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            try {
                CompletableSideEffect.this.onDispose.getClass();
            } catch (Throwable th2) {
                MainThreadChecker.check(th2);
                ErrorHandler.handle(th2);
            }
            // upstream is disposed even when the dispose callback throws, because that failure is
            // only reported globally.
            this.upstream.dispose();
        }

        @Override
        public final void onError(Throwable error) {
            CompletableSideEffect sideEffect = CompletableSideEffect.this;
            // After a failed onSubscribe the downstream already has its error, so a later source
            // error goes to the global handler instead of a second onError.
            if (this.upstream == DisposableHelper.DISPOSED) {
                ErrorHandler.handle(error);
                return;
            }
            try {
                sideEffect.onError.accept(error);
                sideEffect.onTerminate.getClass();
            } catch (Throwable th2) {
                MainThreadChecker.check(th2);
                // If the onError consumer throws, the downstream receives both throwables
                // together, original first, instead of losing either one.
                error = new CompositeException(error, th2);
            }
            this.downstream.onError(error);
            try {
                sideEffect.onAfterTerminate.getClass();
            } catch (Throwable e6) {
                MainThreadChecker.check(e6);
                ErrorHandler.handle(e6);
            }
        }
    }

    public CompletableSideEffect(BaseCompletable completableSource, Consumer3 consumer3, Action action) {
        Defaults.EmptyConsumer emptyConsumer = Defaults.EMPTY_CONSUMER;
        Defaults.EmptyAction emptyAction = Defaults.EMPTY_ACTION;
        this.source = completableSource;
        this.onSubscribe = emptyConsumer;
        this.onError = consumer3;
        this.onComplete = action;
        this.onTerminate = emptyAction;
        // The remaining callback slots all end up holding the same default action object.
        this.onAfterTerminate = this.onTerminate;
        this.onDispose = this.onAfterTerminate;
    }

}
