/*
 * Dialog action that returns to the live program: it calls onLiveProgram, dismisses the dialog,
 * clears the program list, drops the stored switchToLiveDialog reference and sets canShowToast
 * back to true.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.snap.TransparentDialog;

public final class ResetDialogAction implements Function0 {
    public final LiveFragment owner;

    public final TransparentDialog dialog;

    public ResetDialogAction(LiveFragment liveFragment, TransparentDialog transparentDialog) {
        this.owner = liveFragment;
        this.dialog = transparentDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LiveFragment.Companion companion = LiveFragment.Companion;
        this.owner.onLiveProgram();
        this.dialog.dismiss();
        this.owner.clearProgramList();
        this.owner.switchToLiveDialog = null;
        this.owner.canShowToast = true;
        return Unit.INSTANCE;
    }
}
