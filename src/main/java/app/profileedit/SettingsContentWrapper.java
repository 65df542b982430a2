/*
 * Holds the arguments of one ProfileEditionScreenContent call so Compose can replay it: invoke
 * reads the Composer from its first argument and passes the stored edition state, editing flag and
 * action callback on unchanged.
 */
package app.profileedit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import profileedit.ProfileEditAction;
import profileedit.ProfileEditionUiState;

public final class SettingsContentWrapper implements Function2 {


    public final ProfileEditionUiState state;
    public final boolean editing;

    public final Function1<? super ProfileEditAction, Unit> onAction;

    /**
     * Changed flags saved from the original call; invoke ORs in bit 0 before updateChangedFlags,
     * so a saved 4 becomes 5 and the replay is treated as forced.
     */
    public final int changed;

    public SettingsContentWrapper(ProfileEditionUiState state, boolean editing, Function1<? super ProfileEditAction, Unit> onAction, int changed) {
        this.state=state;
        this.editing = editing;
        this.onAction = onAction;
        this.changed = changed;
    }




    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        ProfileEditionUiState currentState=this.state;
        boolean currentEditing=this.editing;
        Function1 currentOnAction=this.onAction;
        int currentChanged = this.changed;
        ProfileEditionScreenContentKt.ProfileEditionScreenContent(currentState,currentEditing,currentOnAction,composer, RecomposeScopeImplKt.updateChangedFlags(currentChanged | 1));
        return Unit.INSTANCE;
    }
}
