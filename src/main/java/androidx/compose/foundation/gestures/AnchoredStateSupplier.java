/*
 * Supplies a value from one of three calls on a captured target. Selector 0 uses it as an
 * AnchoredDraggableState, 1 as a LegacyTextInputMethodRequest, and any other value as a Function0
 * passed to ProgressIndicatorKt.c.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class AnchoredStateSupplier implements Function0 {
    public final int switchId;
    /**
     * Its runtime type must match the selector, since the cast happens only inside invoke.
     */
    public final Object delegate;

    public AnchoredStateSupplier(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            default: {
                return ProgressIndicatorKt.c((Function0)this.delegate);
            }
            case 1: {
                return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest)this.delegate);
            }
            // Empty case, so selector 0 falls out of the switch to the AnchoredDraggableState call
            // below.
            case 0: 
        }
        return AnchoredDraggableState.a((AnchoredDraggableState)this.delegate);
    }
}
