/*
 * Returns DragGestureDetectorKt.h when the selector is 0, and TopAppBarDefaults.b for every other
 * value, negatives included.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.TopAppBarDefaults;

import kotlin.jvm.functions.Function0;

public final class TopAppBarSupplier implements Function0 {
    public final int switchId;

    public TopAppBarSupplier(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke() {
        if (this.switchId != 0) {
            return TopAppBarDefaults.b();
        }
        return DragGestureDetectorKt.h();
    }
}
