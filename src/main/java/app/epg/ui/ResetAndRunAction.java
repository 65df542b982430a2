/*
 * Wraps a click callback so the shared player state is released first: it passes five MutableState
 * holders and a Handler to PisEpgModals.releasePlayer, then runs onClick.
 */
package app.epg.ui;

import android.os.Handler;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRunAction implements Function0 {
    public final Function0 onClick;
    public final MutableState isOpen;
    public final MutableState isLoading;
    public final MutableState hasError;
    public final Handler handler;
    public final MutableState selectedIndex;
    public final MutableState pendingAction;

    public ResetAndRunAction(
            Function0 onClick,
            MutableState isOpen,
            MutableState isLoading,
            MutableState hasError,
            Handler handler,
            MutableState selectedIndex,
            MutableState pendingAction) {
        this.onClick = onClick;
        this.isOpen = isOpen;
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.handler = handler;
        this.selectedIndex = selectedIndex;
        this.pendingAction = pendingAction;
    }
    @Override
    public final Object invoke() {
        // Release happens before onClick, so the click handler runs after releasePlayer has
        // returned; the argument order matches the one used by LifecycleDisposable and
        // StateResetDisposable.
        PisEpgModals.releasePlayer(this.isOpen, this.isLoading, this.hasError, this.handler, this.selectedIndex, this.pendingAction);
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
