/*
 * Completable that subscribes to an array of sources one at a time, starting the next only after
 * the previous one completes, and completes once all have. The first error ends the sequence. One
 * ConcatSubscriber observes every source in turn. Its SequentialDisposable is handed to the
 * downstream at subscribe time and holds the current source's disposable.
 */
package app.rx.completable;

import app.rx.DisposableHelper;
import app.rx.SequentialDisposable;
import app.rx.core.BaseCompletable;
import app.rx.core.CompletionObserver;
import app.rx.core.CompletionSource;
import app.rx.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatCompletable extends BaseCompletable {
    public final CompletionSource[] sources;

    public ConcatCompletable(CompletionSource[] sources) {
        this.sources = sources;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        ConcatSubscriber concatSubscriber = new ConcatSubscriber(observer, this.sources);
        observer.onSubscribe(concatSubscriber.disposables);
        concatSubscriber.drain();
    }

    public static final class ConcatSubscriber extends AtomicInteger implements CompletionObserver {
        public final CompletionObserver downstream;
        public int index;
        public final SequentialDisposable disposables = new SequentialDisposable();
        public final CompletionSource[] sources;

        public ConcatSubscriber(CompletionObserver observer, CompletionSource[] sources) {
            this.downstream = observer;
            this.sources = sources;
        }

        @Override
        public final void onComplete() {
            drain();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            SequentialDisposable sequentialDisposable = this.disposables;
            sequentialDisposable.getClass();
            // replace swaps in the newly subscribed source's disposable, so a downstream dispose
            // reaches whichever source is running.
            DisposableHelper.replace(sequentialDisposable, disposable);
        }

        // Subscribes to the sources one after another; the counter keeps re-entrant calls from recursing.
        public final void drain() {
            SequentialDisposable sequentialDisposable = this.disposables;
            // Only the caller that moves the counter from zero runs the loop. A source that
            // completes synchronously inside subscribe re-enters drain, raises the counter and
            // returns. The loop's decrement then leaves it above zero, so the loop goes round
            // again instead of recursing.
            if (!sequentialDisposable.isDisposed() && getAndIncrement() == 0) {
                do {
                    if (sequentialDisposable.isDisposed()) {
                        return;
                    }
                    int current = this.index;
                    this.index = current + 1;
                    CompletionSource[] sources = this.sources;
                    // index equal to the array length means every source has completed; an empty
                    // array therefore completes on the first pass.
                    if (current == sources.length) {
                        this.downstream.onComplete();
                        return;
                    }
                    sources[current].subscribe(this);
                } while (decrementAndGet() != 0);
            }
        }

        @Override
        public final void onError(Throwable th2) {
            // Errors go straight downstream with no further draining, so later sources are never
            // subscribed.
            this.downstream.onError(th2);
        }
    }
}
