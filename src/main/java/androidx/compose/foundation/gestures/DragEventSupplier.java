/*
 * Picks one of three results by selector: 0 calls DragGestureDetectorKt.n, 1 creates an empty
 * MutableLiveData, and any other value returns Unit without doing any work.
 */
package androidx.compose.foundation.gestures;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragEventSupplier implements Function0 {
    public final int switchId;

    public DragEventSupplier(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                return Unit.INSTANCE;
            }
            case 1: {
                return new MutableLiveData();
            }
            // Empty case, so selector 0 leaves the switch for the call after it.
            case 0: 
        }
        return DragGestureDetectorKt.n();
    }
}
