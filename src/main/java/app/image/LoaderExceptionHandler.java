/*
 * Coroutine context element that acts as an exception handler under the key it is constructed
 * with, holding an ImageBatch as its error sink.
 */
package app.image;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ImageBatch errorSink;

    public LoaderExceptionHandler(CoroutineExceptionHandler.Key key, ImageBatch errorSink) {
        super(key);
        this.errorSink = errorSink;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        this.errorSink.getClass();
    }
}
