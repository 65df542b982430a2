/*
 * Replays one ProfileTypeSelector call for Compose with the two stored DialogParams and the
 * selection callback, which takes a DialogParams.
 */
package app.profileedit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.profile.vo.DialogParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoItemContentWrapper implements Function2 {
    /**
     * first and second go to ProfileTypeSelector in that order; both share a type, so swapping
     * them at construction would still compile.
     */
    public final DialogParams first;
    public final DialogParams second;
    public final Function1<? super DialogParams,Unit> onSelect;

    public final int changed;

    public TwoItemContentWrapper(DialogParams first, DialogParams second, Function1<? super DialogParams, Unit> onSelect, int changed) {
        this.first=first;
        this.second = second;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        DialogParams firstParams = this.first;
        DialogParams secondParams = this.second;
        Function1 select = this.onSelect;
        int currentChanged = this.changed;
        // Bit 0 is ORed into the saved flags before updateChangedFlags so the replay counts as
        // forced.
        ProfileEditionScreenContentKt.ProfileTypeSelector(firstParams, secondParams,select,composer,RecomposeScopeImplKt.updateChangedFlags(currentChanged| 1));
        return Unit.INSTANCE;
    }
}
