/*
 * Returns DragGestureDetectorKt.b on every invoke; it holds no state and takes no input.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class DragDetectorBSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.b();
    }
}
