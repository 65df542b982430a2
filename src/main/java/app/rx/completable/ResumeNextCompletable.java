/*
 * Completable that, when its source fails, subscribes to a fallback completable obtained for that
 * error and passes the fallback's outcome downstream. subscribeActual gives the downstream one
 * SequentialDisposable before subscribing the source. The source's observer and the fallback's
 * observer both put their disposables into it, so a downstream dispose reaches whichever stage is
 * active.
 */
package app.rx.completable;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import app.rx.SequentialDisposable;
import app.rx.core.BaseCompletable;
import app.rx.core.CompletionObserver;
import app.rx.core.CompletionSource;
import app.rx.disposables.Disposable;
import app.rx.errors.MainThreadChecker;
import io.reactivex.exceptions.CompositeException;

public final class ResumeNextCompletable extends BaseCompletable {
    public final CompletableSideEffect source;
    public final androidx.navigation.a_2 fallbackMapper;

    public ResumeNextCompletable(CompletableSideEffect completableSideEffect, androidx.navigation.a_2 fallbackMapper) {
        this.source = completableSideEffect;
        this.fallbackMapper = fallbackMapper;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        final SequentialDisposable sequentialDisposable = new SequentialDisposable();
        // The downstream receives the arbiter before the source is subscribed, so it holds a
        // dispose handle for the whole life of the chain.
        observer.onSubscribe(sequentialDisposable);
        this.source.subscribe(new ResumeNextObserver(observer, sequentialDisposable));
    }

    public final class ResumeNextObserver implements CompletionObserver {
        public final SequentialDisposable arbiter;
        public final CompletionObserver downstream;

        public final class FallbackObserver implements CompletionObserver {

            @Override
            public final void onComplete() {
                ResumeNextObserver.this.downstream.onComplete();
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                // Replacing the source's disposable with the fallback's keeps a single dispose
                // point for the downstream.
                ResumeNextObserver.this.arbiter.replace(disposable);
            }

            @Override
            public final void onError(Throwable th2) {
                // Fallback errors go straight downstream; there is only one level of resumption.
                ResumeNextObserver.this.downstream.onError(th2);
            }
        }

        public ResumeNextObserver(CompletionObserver observer, SequentialDisposable sequentialDisposable) {
            this.downstream = observer;
            this.arbiter = sequentialDisposable;
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.arbiter.replace(disposable);
        }

        @Override
        public final void onError(Throwable th2) {
            CompletionObserver observer = this.downstream;
            CompletionSource fallback;
            try {
                ResumeNextCompletable.this.fallbackMapper.getClass();
                fallback = InAppMessageStreamManager.z(th2);
            } catch (Throwable th3) {
                MainThreadChecker.check(th3);
                // If obtaining the fallback throws, the downstream gets both throwables: the new
                // failure first, then the source's error.
                observer.onError(new CompositeException(th3, th2));
                return;
            }
            if (fallback == null) {
                // A null fallback is reported as a NullPointerException whose cause is the
                // source's error, so the original failure stays attached.
                NullPointerException nullPointerException = new NullPointerException("The CompletableConsumable returned is null");
                nullPointerException.initCause(th2);
                observer.onError(nullPointerException);
                return;
            }
            fallback.subscribe(new FallbackObserver());
        }
    }
}
