/*
 * Returns DragGestureDetectorKt.k when the selector is 0, and otherwise a new empty
 * MutableLiveData.
 */
package androidx.compose.foundation.gestures;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class DragDetectorSupplier implements Function0 {
    public final int switchId;

    public DragDetectorSupplier(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke() {
        // Any non-zero selector, negatives included, takes this branch and gets a separate holder
        // on each call.
        if (this.switchId != 0) {
            return new MutableLiveData();
        }
        return DragGestureDetectorKt.k();
    }
}
