/*
 * Adapts a window-extensions consumer of ExtensionWindowAreaStatus values into a coroutine
 * producer. Each status received is passed, with the stored controller and ProducerScope, to the
 * window-area-infos handler.
 */
package androidx.window.area;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import kotlinx.coroutines.channels.ProducerScope;

public final /* synthetic */ class RearDisplayPresentationStatusConsumer implements Consumer2 {
    public final /* synthetic */ WindowAreaControllerImpl a;
    public final /* synthetic */ ProducerScope b;

    public /* synthetic */ RearDisplayPresentationStatusConsumer(WindowAreaControllerImpl controller, ProducerScope producer) {
        this.a = controller;
        this.b = producer;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        // The handler receives the controller and the producer unchanged on every status, so a
        // single instance serves the whole subscription.
        WindowAreaControllerImpl$windowAreaInfos$1.a(this.a, this.b, (ExtensionWindowAreaStatus) obj);
    }
}
