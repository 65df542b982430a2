/*
 * Runs one of three no-argument actions on a single captured target, chosen by kind, and returns
 * the result the way a Kotlin Function0 would.
 */
package app.actions;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;

import app.playback3.BrariLorFragment;
import recoverpassword.RecoverPasswordEvent;
import app.snap.CustomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionWrapper implements Function0 {
    // Selects which action invoke() runs on the target.
    public final int kind;
    public final Object target;

    public ActionWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        // Kind 0 treats target as an event callback, kind 1 as a LegacyTextFieldState, and any
        // other value as a CustomDialog; a target of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                RecoverPasswordEvent.SuccessDismissed successDismissed = RecoverPasswordEvent.SuccessDismissed.INSTANCE;
                ((Function1) obj).invoke(successDismissed);
                return Unit.INSTANCE;
            case 1:
                // Returns whatever CoreTextFieldKt.i gives back, not Unit.
                return CoreTextFieldKt.i((LegacyTextFieldState) obj);
            default:
                BrariLorFragment.Factory companion = BrariLorFragment.Factory;
                ((CustomDialog) obj).dismiss();
                return Unit.INSTANCE;
        }
    }
}
