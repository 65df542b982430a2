/*
 * Maps one argument through one of two static calls: selector 0 goes to AnchoredDraggableState.c,
 * and any other value goes to LegacyTextInputMethodRequest.b.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.ui.text.input.ImeAction;

import kotlin.jvm.functions.Function1;

public final class AnchoredImeFunction implements Function1 {
    public final int switchId;

    public AnchoredImeFunction(int n2) {
        this.switchId = n2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.switchId) {
            // Although listed first, this branch runs only for selectors other than 0; the
            // argument must be an ImeAction or the cast throws.
            default: {
                return LegacyTextInputMethodRequest.b((ImeAction)object);
            }
            // Has no statements, so selector 0 leaves the switch and reaches the return below with
            // the argument uncast.
            case 0: 
        }
        return AnchoredDraggableState.c(object);
    }
}
