/*
 * Turns a button click into a recover-password event and hands it to the event callback.
 */
package app.actions;

import recoverpassword.RecoverPasswordEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
    public final Function1 onEvent;
    public final boolean recoverPassword;

    public SelectionAction(Function1 onEvent, boolean recoverPassword) {
        this.onEvent = onEvent;
        this.recoverPassword = recoverPassword;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // True sends RecoverPasswordClicked and false sends SendSmsClicked; both are shared
        // singleton instances, so repeated clicks deliver the same object.
        RecoverPasswordEvent recoverPasswordEvent = this.recoverPassword ? RecoverPasswordEvent.RecoverPasswordClicked.INSTANCE : RecoverPasswordEvent.SendSmsClicked.INSTANCE;
        this.onEvent.invoke(recoverPasswordEvent);
        return Unit.INSTANCE;
    }
}
