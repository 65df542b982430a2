/*
 * Chooses among three producers by a selector set at construction: 0 calls
 * DragGestureDetectorKt.l, 1 calls ColorSchemeKt.a, and 2 or any other value builds a new empty
 * MutableLiveData.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.ColorSchemeKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class ColorSchemeSupplier implements Function0 {
    public final int switchId;

    public ColorSchemeSupplier(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                // A new instance is made on every invoke, as in case 2, so no two callers share a
                // holder.
                return new MutableLiveData();
            }
            case 2: {
                return new MutableLiveData();
            }
            case 1: {
                return ColorSchemeKt.a();
            }
            case 0: 
        }
        return DragGestureDetectorKt.l();
    }
}
