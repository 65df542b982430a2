/*
 * Zero-argument callback that sends one fixed singleton action to the wrapped callback and returns
 * Unit. Kind 0 sends ProgramAction.OnTeamSelected.Instance, and every other kind sends
 * SettingsIntent.RemoveExtraInfo.INSTANCE. The callback must therefore accept both action types,
 * because kind alone decides which one it receives.
 */
package app.scene;

import ui.SettingsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ActionInvoker(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProgramAction.OnTeamSelected action = ProgramAction.OnTeamSelected.Instance;
                callback.invoke(action);
                return Unit.INSTANCE;
            default:
                SettingsIntent.RemoveExtraInfo removeAction = SettingsIntent.RemoveExtraInfo.INSTANCE;
                callback.invoke(removeAction);
                return Unit.INSTANCE;
        }
    }
}
