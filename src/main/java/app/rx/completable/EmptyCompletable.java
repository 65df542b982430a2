/*
 * Shared completable that, on each subscription, hands out an already-disposed sentinel and
 * completes at once; there is nothing to cancel.
 */
package app.rx.completable;

import app.rx.DisposedSentinel;
import app.rx.core.BaseCompletable;
import app.rx.core.CompletionObserver;

public final class EmptyCompletable extends BaseCompletable {
    public static final EmptyCompletable INSTANCE = new EmptyCompletable();

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        observer.onSubscribe(DisposedSentinel.INSTANCE);
        observer.onComplete();
    }
}
