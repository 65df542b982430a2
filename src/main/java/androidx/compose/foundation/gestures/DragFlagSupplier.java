/*
 * By selector, 0 calls DragGestureDetectorKt.d, 1 makes a MutableLiveData already holding false,
 * and any other value makes an empty one.
 */
package androidx.compose.foundation.gestures;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class DragFlagSupplier implements Function0 {
    public final int switchId;

    public DragFlagSupplier(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                return new MutableLiveData();
            }
            case 1: {
                // Starts out holding false, unlike the default branch, whose holder has no value
                // until one is set.
                return new MutableLiveData(Boolean.FALSE);
            }
            case 0: 
        }
        return DragGestureDetectorKt.d();
    }
}
