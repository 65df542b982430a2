/*
 * Cleans up when its Compose effect leaves: it releases the player state through
 * PisEpgModals.releasePlayer with five MutableState holders and a Handler, then sends ClearProgram
 * to the EPG view model.
 */
package app.epg.ui;

import android.os.Handler;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.epg.EpgProgramViewModel;

import epg.ui.EpgEvent;

public final class StateResetDisposable implements DisposableEffectResult {

    public final EpgProgramViewModel viewModel;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final Handler handler;
    public final MutableState stateD;
    public final MutableState stateE;

    public StateResetDisposable(
            EpgProgramViewModel viewModel,
            MutableState stateA,
            MutableState stateB,
            MutableState stateC,
            Handler handler,
            MutableState stateD,
            MutableState stateE) {
        this.viewModel = viewModel;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.handler = handler;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    /**
     * Compose calls this when the effect leaves composition or its keys change; releasing comes
     * before the ClearProgram intent, so the view model is cleared only after releasePlayer has
     * returned.
     */
    @Override
    public final void dispose() {
        PisEpgModals.releasePlayer(this.stateA, this.stateB, this.stateC, this.handler, this.stateD, this.stateE);
        this.viewModel.dispatchIntent(EpgEvent.ClearProgram.INSTANCE);
    }
}
