/*
 * Implements a no-argument callback. Tags 0 and 1 pass the captured object to a static helper and
 * return its result. Tag 2 asks a captured action callback to set the PIN screen state to SUCCESS,
 * and any other tag dismisses a captured dialog.
 */
package androidx.compose.foundation.text.input.internal;

import com.orange.es.wasabi.model.BaseEpgProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import loginqr.LoginQrDialog;

import profileedit.ProfileEditAction;

import snap.CustomDialog;

import app.state.FilterVisibility;

public final class PinScreenSuccessLambdas implements Function0 {
    public final int a;
    public final Object b;

    public PinScreenSuccessLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TextFieldDecoratorModifierNode.o((TextFieldDecoratorModifierNode) this.b);
            case 1:
                return BaseEpgProgram.resolve((BaseEpgProgram) this.b);
            case 2:
                // Builds SetPinScreenState with FilterVisibility.SUCCESS and feeds it to the
                // callback. The callback's result is discarded and Unit is returned.
                ProfileEditAction.SetPinScreenState setPinScreenState = new ProfileEditAction.SetPinScreenState(FilterVisibility.SUCCESS);
                ((Function1) this.b).invoke(setPinScreenState);
                return Unit.INSTANCE;
            default:
                LoginQrDialog.Companion companion = LoginQrDialog.Companion;
                ((CustomDialog) this.b).dismiss();
                return Unit.INSTANCE;
        }
    }
}
