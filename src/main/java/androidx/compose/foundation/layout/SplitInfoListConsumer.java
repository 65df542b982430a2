/*
 * Feeds callbacks into a coroutine producer: each accepted value is cast to List and passed, along
 * with the stored ProducerScope, to a static handler.
 */
package androidx.compose.foundation.layout;

import androidx.core.util.Consumer;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final /* synthetic */ class SplitInfoListConsumer implements Consumer {
    public final /* synthetic */ ProducerScope a;

    public /* synthetic */ SplitInfoListConsumer(ProducerScope producer) {
        this.a = producer;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        SplitController$splitInfoList$1.b(this.a, (List) obj);
    }
}
