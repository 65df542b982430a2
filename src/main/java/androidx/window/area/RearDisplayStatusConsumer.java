/*
 * Adapts a window-extensions consumer of Integer status values into a coroutine producer. Each
 * value is passed, with the stored controller and ProducerScope, to the window-area-infos handler.
 */
package androidx.window.area;

import androidx.window.reflection.Consumer2;

import kotlinx.coroutines.channels.ProducerScope;

public final /* synthetic */ class RearDisplayStatusConsumer implements Consumer2 {
    public final /* synthetic */ WindowAreaControllerImpl a;
    public final /* synthetic */ ProducerScope b;

    public /* synthetic */ RearDisplayStatusConsumer(WindowAreaControllerImpl controller, ProducerScope producer) {
        this.a = controller;
        this.b = producer;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        // A value that is not an Integer throws ClassCastException here.
        WindowAreaControllerImpl$windowAreaInfos$1.b(this.a, this.b, (Integer) obj);
    }
}
