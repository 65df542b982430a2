/*
 * Returns one of three results by selector: DragGestureDetectorKt.e for 0, RippleKt.a for 1, and
 * TopAppBarDefaults.d for any other value.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.RippleKt;
import androidx.compose.material3.TopAppBarDefaults;

import kotlin.jvm.functions.Function0;

public final class RippleSupplier implements Function0 {
    public final int switchId;

    public RippleSupplier(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                return TopAppBarDefaults.d();
            }
            case 1: {
                return RippleKt.a();
            }
            // Empty case, so selector 0 leaves the switch and reaches the call after it.
            case 0: 
        }
        return DragGestureDetectorKt.e();
    }
}
