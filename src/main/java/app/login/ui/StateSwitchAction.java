/*
 * Zero-argument action that sends one fixed value to a stored callback, with the value chosen by
 * an integer kind set at construction.
 */
package app.login.ui;

import loginmodel.DeviceStatus;
import app.login3.LoginAction;
import app.norvaren.state.UiStateBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateSwitchAction implements Function0 {

    public final int kind;
    public final Function1 callback;

    /**
     * The callback parameter is named state but is stored as callback; the callback comes first
     * and kind second.
     */
    public StateSwitchAction(Function1 state, int kind) {
        this.kind = kind;
        this.callback = state;
    }

    @Override
    public final Object invoke() {

        // kind selects which value this action sends to the callback
        switch (kind) {

            case 0: {
                LoginAction.LoginFormAction.OnStatusChanged action =
                        new LoginAction.LoginFormAction.OnStatusChanged(DeviceStatus.GONE);
                callback.invoke(action);
                break;
            }

            // Any kind other than 0, negatives included, sends the shared EmptyState.EMPTY instead
            // of a login action.
            default: {
                UiStateBase.EmptyState state = UiStateBase.EmptyState.EMPTY;
                callback.invoke(state);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
