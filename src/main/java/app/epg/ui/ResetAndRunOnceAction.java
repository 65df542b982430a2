/*
 * Releases the player state through PisEpgModals.releasePlayer and then runs a click callback; its
 * body is the same as ResetAndRunAction's, and each invoke repeats both steps.
 */
package app.epg.ui;

import android.os.Handler;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRunOnceAction implements Function0 {

    public final Function0 onClick;
    public final MutableState isOpen;
    public final MutableState isLoading;
    public final MutableState hasError;
    public final Handler handler;
    public final MutableState selectedIndex;
    public final MutableState pendingAction;

    public ResetAndRunOnceAction(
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
        // The five states and the Handler are passed in the order releasePlayer takes them, and
        // onClick runs only after the release returns.
        PisEpgModals.releasePlayer(this.isOpen, this.isLoading, this.hasError, this.handler, this.selectedIndex, this.pendingAction);
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
