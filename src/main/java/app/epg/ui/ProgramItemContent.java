/*
 * Renders the alert confirmation modal via PisEpgModals.alertConfirmationModal with a program, an
 * Android Context and close and confirm callbacks captured at construction. Each call reuses those
 * inputs with the current Composer, so the modal can be drawn again unchanged.
 */
package app.epg.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgramItemContent implements Function2 {

    public final EpgProgramVO program;
    public final Context context;
    public final Function0 onCloseRequest;
    public final Function0 onConfirm;
    public final int changeFlags;

    public ProgramItemContent(EpgProgramVO program, Context context, Function0 onCloseRequest, Function0 onConfirm, int changeFlags) {
        this.program = program;
        this.context =context;
        this.onCloseRequest = onCloseRequest;
        this.onConfirm = onConfirm;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are rebuilt from the stored changeFlags with the lowest bit set; the second
        // argument is read only to unbox it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
        PisEpgModals.alertConfirmationModal(this.program, this.context, this.onCloseRequest, this.onConfirm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
