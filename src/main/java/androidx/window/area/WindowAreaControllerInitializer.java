/*
 * Wraps the static WindowAreaController.a() as a no-argument function value.
 */
package androidx.window.area;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class WindowAreaControllerInitializer implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return WindowAreaController.a();
    }
}
