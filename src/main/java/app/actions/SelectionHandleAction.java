/*
 * Runs one of two no-argument actions on a captured target picked by kind: dismissing an error
 * through an event callback, or asking AndroidSelectionHandles_androidKt.i for a value.
 */
package app.actions;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;

import recoverpassword.RecoverPasswordEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleAction implements Function0 {
    // Selects which action invoke() runs on the target.
    public final int kind;
    public final Object target;

    public SelectionHandleAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 requires target to be a one-argument function and returns Unit; any other kind
        // requires an OffsetProvider and returns the result of i.
        switch (this.kind) {
            case 0:
                RecoverPasswordEvent.ErrorDismissed errorDismissed = RecoverPasswordEvent.ErrorDismissed.INSTANCE;
                ((Function1) this.target).invoke(errorDismissed);
                return Unit.INSTANCE;
            default:
                return AndroidSelectionHandles_androidKt.i((OffsetProvider) this.target);
        }
    }
}
