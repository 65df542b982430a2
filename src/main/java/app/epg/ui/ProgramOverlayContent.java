/*
 * Renders the program actions list through ProgramPisActionsKt.ProgramPisActions for one program,
 * with a click callback and a selection callback captured at construction. Re-invoking it with a
 * new Composer draws the same list again.
 */
package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgramOverlayContent implements Function2 {

    public final EpgProgramVO program;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int changeFlags;

    public ProgramOverlayContent(EpgProgramVO program, Function0 onClick, Function1 onSelect, int changeFlags) {
        this.program = program;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags; the flags given to
        // invoke are unboxed and dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        // The composer and flags go last, after the three captured inputs.
        ProgramPisActionsKt.ProgramPisActions(this.program, this.onClick, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
