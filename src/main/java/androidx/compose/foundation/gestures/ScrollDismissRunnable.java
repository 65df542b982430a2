/*
 * Runs one of three actions on a captured target, chosen by selector: 0 calls ScrollableNode.e, 1
 * sets a MutableState to false, and 2 or any other value dismisses a CustomDialog.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.MutableState;

import app.snap.CustomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollDismissRunnable implements Function0 {
    public final int switchId;
    public final Object delegate;

    public ScrollDismissRunnable(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            // default shares the body of case 2, so every selector other than 0 and 1 dismisses
            // the dialog.
            default: 
            case 2: {
                ((CustomDialog)this.delegate).dismiss();
                return Unit.INSTANCE;
            }
            // Writes false rather than toggling, so repeated calls leave the state false.
            case 1: {
                ((MutableState)this.delegate).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return ScrollableNode.e((ScrollableNode)this.delegate);
    }
}
