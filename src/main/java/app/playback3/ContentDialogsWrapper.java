/*
 * Holds the arguments of one content-dialogs call so Compose can run it again: invoke takes the
 * Composer from its first argument and passes the stored state, dismiss callback and flags on to
 * the fragment's handleContentDialogs.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.vps.VpsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentDialogsWrapper implements Function2 {
    public final BrariLorFragment fragment;
    public final VpsUiState state;

    public final Function0<Unit> onDismiss;
    public final int changed;
    public ContentDialogsWrapper(BrariLorFragment fragment, VpsUiState state, Function0<Unit> onDismiss, int changed){
        this.fragment = fragment;
        this.state = state;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }


    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        VpsUiState currentState = this.state;
        Function0 dismiss = this.onDismiss;
        int currentChanged = this.changed;
        // Bit 0 is ORed into the saved changed flags before updateChangedFlags, which Compose
        // reads as a forced rerun; for example, saved flags 6 become 7.
        this.fragment.handleContentDialogs(currentState,dismiss, composer, RecomposeScopeImplKt.updateChangedFlags(currentChanged | 1));
        return Unit.INSTANCE;
    }
}
