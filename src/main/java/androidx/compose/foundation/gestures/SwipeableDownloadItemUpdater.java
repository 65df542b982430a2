/*
 * Returns DragGestureDetectorKt.f on every invoke; it takes no input and keeps no state.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class SwipeableDownloadItemUpdater implements Function0 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.f();
    }
}
