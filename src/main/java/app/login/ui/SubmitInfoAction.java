/*
 * Builds a login-click action from the stored form state plus a device id read through the
 * Context, and hands that action to the result callback each time it is invoked.
 */
package app.login.ui;

import android.content.Context;

import app.channels.CommonUtilsKt;
import app.login3.LoginAction;
import app.login3.LoginUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitInfoAction implements Function0 {

    public final Function1 onResult;
    public final LoginUiState state;
    public final Context context;

    public SubmitInfoAction(Function1 onResult, LoginUiState state, Context context) {
        this.onResult = onResult;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {

        LoginUiState state = this.state;
        String id = state.getUsername();
        // The device id is fetched on every invocation rather than cached, so each action carries
        // whatever getDeviceId returns at that moment.
        String deviceId = CommonUtilsKt.getDeviceId(context);

        String password = state.getPassword();
        boolean rememberMe = state.getRemember();

        // Argument order is username, password, remember-me, device id.
        LoginAction action = new LoginAction.LoginFormAction.OnLoginClicked(id, password, rememberMe, deviceId);
        onResult.invoke(action);

        return Unit.INSTANCE;
    }
}
