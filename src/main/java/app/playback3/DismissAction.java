/*
 * Dismiss handler for a custom dialog that first runs the caller's onDismissed callback and then
 * closes the dialog.
 */
package app.playback3;

import app.snap.CustomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final CustomDialog dialog;
    public final Function0 onDismissed;

    public DismissAction(final Function0 onDismissed, final CustomDialog dialog) {
        this.onDismissed = onDismissed;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        this.onDismissed.invoke();
        Unit unit = Unit.INSTANCE;
        // This runs after the callback, so an exception thrown by onDismissed leaves the dialog
        // open.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
