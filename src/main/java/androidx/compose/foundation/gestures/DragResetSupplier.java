/*
 * Chooses by selector among DragGestureDetectorKt.c for 0, BasicEdgeToEdgeDialog_androidKt.a for
 * 1, and a new empty MutableLiveData for any other value.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class DragResetSupplier implements Function0 {
    public final int switchId;

    public DragResetSupplier(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                return new MutableLiveData();
            }
            case 1: {
                return BasicEdgeToEdgeDialog_androidKt.a();
            }
            // No statements, so selector 0 falls out of the switch and reaches the call on the
            // last line.
            case 0: 
        }
        return DragGestureDetectorKt.c();
    }
}
