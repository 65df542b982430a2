/*
 * Adapts VOAbstractAdEngine.invokeCallback to a raw Consumer by casting each accepted object to
 * AdEngineCallback.
 */
package com.telvanex.voplayer;

import java.util.function.Consumer;

public final class AdEngineConsumer implements Consumer {
    @Override
    public final void accept(final Object callback) {
        VOAbstractAdEngine.invokeCallback((VOAbstractAdEngine.AdEngineCallback)callback);
    }
}
