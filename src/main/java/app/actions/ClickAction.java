/*
 * Turns a callback and a value into a no-argument click handler whose behaviour kind picks: send a
 * phone-number selection event, or hide a dialog and then call back.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import app.inapp.InAppMessageHelper;
import recoverpassword.RecoverPasswordEvent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Function callback;
    public final Object value;

    public ClickAction(Function callback, Object value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.callback).invoke(new RecoverPasswordEvent.SelectPhoneNumber((String) this.value));
                return Unit.INSTANCE;
            default:
                // The dialog flag in value is set to false before the callback runs.
                InAppMessageHelper.setDialogShown((MutableState) this.value, false);
                ((Function0) this.callback).invoke();
                return Unit.INSTANCE;
        }
    }
}
