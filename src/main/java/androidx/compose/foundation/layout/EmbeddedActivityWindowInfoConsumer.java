/*
 * Feeds callbacks into a coroutine producer. Each accepted value is cast to
 * EmbeddedActivityWindowInfo and passed, along with the stored ProducerScope, to a static handler.
 */
package androidx.compose.foundation.layout;

import androidx.core.util.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final /* synthetic */ class EmbeddedActivityWindowInfoConsumer implements Consumer {
    public final /* synthetic */ ProducerScope a;

    public /* synthetic */ EmbeddedActivityWindowInfoConsumer(ProducerScope producer) {
        this.a = producer;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // A value of any other type makes this cast throw ClassCastException.
        ActivityEmbeddingController$embeddedActivityWindowInfo$1.b(this.a, (EmbeddedActivityWindowInfo) obj);
    }
}
