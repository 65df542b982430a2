/*
 * Zero-argument callback whose payload type depends on kind. Kind 0 treats the payload as a
 * CustomDialog and dismisses it. Every other kind treats it as a Function1 and sends it a
 * HandleDeleteProfile action carrying CancelSignal.Confirm. A payload that does not match its kind
 * fails with ClassCastException.
 */
package app.ui.base;

import com.orange.es.orangetv.presentation.base.BaseActivity;

import app.snap.CustomDialog;
import profileedit.CancelSignal;
import profileedit.ProfileEditAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogCallbackAction implements Function0<Unit> {
    public final int kind;
    public final Object payload;

    public DialogCallbackAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Object payload = this.payload;
        switch (kind) {
            case 0:
                int i = BaseActivity.$stable;
                ((CustomDialog) payload).dismiss();
                return Unit.INSTANCE;
            default:
                ((Function1) payload).invoke(new ProfileEditAction.HandleDeleteProfile(CancelSignal.Confirm));
                return Unit.INSTANCE;
        }
    }
}
