/*
 * A no-argument callback that sends one fixed singleton to its action function, picked by kind:
 * kind 0 sends the hide-program-action-modal action, and every other kind sends the consent
 * dismiss action.
 */
package app.playback3;

import app.vps.DetailAction;

import recommendations.state.ConsentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KindedClickAction implements Function0 {
    // selects which action is sent
    public final int kind;
    public final Function1 onAction;

    public KindedClickAction(Function1 action, int kind) {
        this.kind = kind;
        this.onAction = action;
    }



    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BrariLorFragment.Factory companion = BrariLorFragment.Factory;
                DetailAction.HideProgramActionModal action=DetailAction.HideProgramActionModal.INSTANCE;
                this.onAction.invoke(action);
                return Unit.INSTANCE;

            // Any kind other than 0 falls here, so unknown values also send the consent dismiss.
            default:
                ConsentEvent.ConsentAction act = ConsentEvent.ConsentAction.Dismiss.INSTANCE;
                (this.onAction).invoke(act);

                return Unit.INSTANCE;

        }
    }
}
