/*
 * Renders the record confirmation modal through PisEpgModals.recordConfirmationModal, passing a
 * program, a recording and three callbacks captured at construction together with the Composer.
 * Invoking it again draws the modal with the same inputs, whatever flags the caller passes.
 */
package app.epg.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

import data.recording.RecordingVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgramDetailContent implements Function2 {

    public final EpgProgramVO program;
    /**
     * Holds the RecordingVO forwarded unchanged as the modal's second argument.
     */
    public final RecordingVO stateHolder;
    public final Function1 onSelect;
    public final Function1 onRemove;
    public final Function0 onAction;
    public final int changeFlags;

    public ProgramDetailContent(EpgProgramVO program,
            RecordingVO stateHolder,
            Function1 onSelect, Function1 onRemove, Function0 onAction, int changeFlags) {
        this.program = program;
        this.stateHolder = stateHolder;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onAction = onAction;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags; the caller's flags
        // are not merged in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        PisEpgModals.recordConfirmationModal(this.program, this.stateHolder, this.onSelect, this.onRemove, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
