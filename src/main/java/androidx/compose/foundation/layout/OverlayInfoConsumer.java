/*
 * Feeds callbacks into a coroutine producer: each accepted value is cast to OverlayInfo and
 * handed, along with the stored ProducerScope, to a static handler.
 */
package androidx.compose.foundation.layout;

import androidx.core.util.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final /* synthetic */ class OverlayInfoConsumer implements Consumer {
    public final /* synthetic */ ProducerScope a;

    public /* synthetic */ OverlayInfoConsumer(ProducerScope producer) {
        this.a = producer;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        OverlayController$overlayInfo$1.a(this.a, (OverlayInfo) obj);
    }
}
