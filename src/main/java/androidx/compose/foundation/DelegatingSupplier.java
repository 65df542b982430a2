/*
 * Wraps one of four static calls as a no-argument Function0. The constructor records a selector
 * and a target. Each invoke uses the selector to pick the call and passes the target, cast to that
 * call's parameter type.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.selection.SelectionManager;

import com.orange.es.wasabi.model.WAMEpgProgram;

import kotlin.jvm.functions.Function0;

public final class DelegatingSupplier implements Function0 {
    /**
     * 0, 1 and 2 pick their cases; any other value, negatives included, reaches formatEndTime.
     */
    public final int switchId;
    public final Object delegate;

    public DelegatingSupplier(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke() {
        // The cast runs here, so a target whose type does not fit the selector throws
        // ClassCastException on invoke, not at construction.
        switch (this.switchId) {
            case 0: {
                return MagnifierNode.a((MagnifierNode)this.delegate);
            }
            case 1: {
                return CoreTextFieldSemanticsModifierNode.h((CoreTextFieldSemanticsModifierNode)this.delegate);
            }
            case 2: {
                return SelectionManager.l((SelectionManager)this.delegate);
            }
            default: {
                return WAMEpgProgram.formatEndTime((WAMEpgProgram)this.delegate);
            }
        }
    }
}
