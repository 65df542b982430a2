/*
 * Returns DragGestureDetectorKt.s on each invoke, with no input and no stored state.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class GetVideoContinuation implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.s();
    }
}
