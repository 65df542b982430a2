/*
 * Click listener that dismisses one of two dialog kinds, held as a context-menu listener and
 * chosen by variant: 0 dismisses a RecordingDialog, and any other value dismisses the inner Dialog
 * of a LoginQrDialog when getDialog returns one.
 */
package app.snap;

import android.app.Dialog;
import android.view.View;

import loginqr.LoginQrDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    // Selects which dialog type the listener holds and dismisses.
    public final int variant;
    public final View.OnCreateContextMenuListener listener;

    public DialogDismissClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int index) {
        this.variant = index;
        this.listener = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.listener;
        // The held listener's type must match the variant, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((RecordingDialog) onCreateContextMenuListener).dismiss();
                return;
            default:
                Dialog dialog = ((LoginQrDialog) onCreateContextMenuListener).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
