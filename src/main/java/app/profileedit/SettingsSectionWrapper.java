/*
 * Replays one ProfileEditionScreen call for Compose, passing the stored profile selection view
 * model and boolean flag along with the Composer taken from the first argument.
 */
package app.profileedit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import profiles.selection.ProfileSelectionViewModel;

public final class SettingsSectionWrapper implements Function2 {
    public final ProfileSelectionViewModel model;
    public final boolean flag;
    public final int changed;

   public SettingsSectionWrapper(ProfileSelectionViewModel model, boolean flag, int changed) {
        this.model = model;
        this.flag = flag;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        ProfileSelectionViewModel currentModel = this.model;
        boolean currentFlag = this.flag;
        int currentChanged = this.changed;
        // The saved flags get bit 0 set before updateChangedFlags; for example, 0 becomes 1,
        // marking the replay as forced.
        ProfileEditionScreenKt.ProfileEditionScreen(currentModel,currentFlag,composer, RecomposeScopeImplKt.updateChangedFlags(currentChanged | 1));
        return Unit.INSTANCE;
    }
}
