/*
 * Undoes a lifecycle-bound player setup when its Compose effect leaves: it detaches a
 * PlayerLifecycleObserver from the owner's lifecycle, then hands five MutableState holders and a
 * Handler to PisEpgModals.releasePlayer.
 */
package app.epg.ui;

import android.os.Handler;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleDisposable implements DisposableEffectResult {

    public final LifecycleOwner owner;
    public final PlayerLifecycleObserver observer;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final Handler handler;
    public final MutableState stateD;
    public final MutableState stateE;

    public LifecycleDisposable(
            LifecycleOwner owner,
            PlayerLifecycleObserver observer,
            MutableState stateA,
            MutableState stateB,
            MutableState stateC,
            Handler handler,
            MutableState stateD,
            MutableState stateE) {
        this.owner = owner;
        this.observer = observer;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.handler = handler;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    /**
     * Compose calls this when the effect leaves composition or its keys change; the observer is
     * removed first, so lifecycle events arriving during or after the release no longer reach it.
     */
    @Override
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
        PisEpgModals.releasePlayer(this.stateA, this.stateB, this.stateC, this.handler, this.stateD, this.stateE);
    }
}
