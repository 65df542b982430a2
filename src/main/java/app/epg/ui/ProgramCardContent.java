/*
 * Renders the EPG program modal by calling PisEpgModals.pisEpgModal with a modifier, view model,
 * program, selection flag and two callbacks, all fixed at construction. Each invoke takes a
 * Composer and an int of change flags, so the modal can be drawn again with exactly the same
 * arguments; the flags used are derived from the stored value, and the second argument is unboxed
 * but otherwise ignored.
 */
package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.epg.EpgProgramViewModel;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgramCardContent implements Function2 {

    /**
     * Typed as Modifier.Companion, so only the empty base Modifier can be held here, not a chained
     * one.
     */
    public final Modifier.Companion modifier;
    public final EpgProgramViewModel viewModel;
    public final EpgProgramVO program;
    public final boolean isSelected;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int changeFlags;

    public ProgramCardContent(
            Modifier.Companion modifier,
            EpgProgramViewModel viewModel,
            EpgProgramVO program,
            boolean isSelected,
            Function0 onClick,
            Function1 onSelect,
            int changeFlags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.program = program;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        Modifier.Companion companion = this.modifier;
        EpgProgramViewModel viewModel = this.viewModel;
        EpgProgramVO program = this.program;
        boolean isSelected = this.isSelected;
        Function0 onClick = this.onClick;
        Function1 onSelect = this.onSelect;
        // Arguments follow pisEpgModal's parameter order, with the composer and derived flags
        // last.
        PisEpgModals.pisEpgModal(companion, viewModel, program, isSelected, onClick, onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
