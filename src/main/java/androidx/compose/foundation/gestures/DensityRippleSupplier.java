/*
 * Supplies a value from one of three static calls on a captured target. Selector 0 passes it as a
 * Density to AnchoredDraggableKt.d and 1 as a State to RippleIndicationInstance.a. Any other value
 * passes it as a SafeActivityEmbeddingComponentProvider.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class DensityRippleSupplier implements Function0 {
    public final int switchId;
    /**
     * Its runtime type must match the selector, because the cast happens only when invoke runs.
     */
    public final Object delegate;

    public DensityRippleSupplier(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                return SafeActivityEmbeddingComponentProvider.b((SafeActivityEmbeddingComponentProvider)this.delegate);
            }
            case 1: {
                return RippleIndicationInstance.a((State)this.delegate);
            }
            // Empty case, so selector 0 drops out of the switch to the Density call below.
            case 0: 
        }
        return AnchoredDraggableKt.d((Density)this.delegate);
    }
}
