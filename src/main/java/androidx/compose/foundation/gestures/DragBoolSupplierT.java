/*
 * Returns the result of DragGestureDetectorKt.a on each invoke, taking no input.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class DragBoolSupplierT implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.a();
    }
}
