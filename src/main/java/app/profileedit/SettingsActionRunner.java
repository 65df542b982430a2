/*
 * Click callback for profile creation: each invoke sends OnCreateProfileClicked once, but only
 * when the stored edition state is not loading.
 */
package app.profileedit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import profileedit.ProfileEditAction;
import profileedit.ProfileEditionUiState;

public final class SettingsActionRunner implements Function0 {

    public final ProfileEditionUiState state;
    public final Function1<? super ProfileEditAction, Unit> onAction;

    public SettingsActionRunner(ProfileEditionUiState state, Function1<? super ProfileEditAction, Unit> action) {
        this.state = state;
        this.onAction = action;
    }

    @Override
    public final Object invoke() {

        // While the state reports loading, the click is dropped and nothing is sent.
        if(!this.state.isLoading){
            ProfileEditAction action=ProfileEditAction.OnCreateProfileClicked.INSTANCE;
            onAction.invoke(action);
        }
        return Unit.INSTANCE;
    }
}
