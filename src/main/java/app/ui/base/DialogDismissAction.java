/*
 * Zero-argument callback that dismisses the held CustomDialog and returns Unit. Both kind branches
 * do the same dismiss, so kind has no effect on the result.
 */
package app.ui.base;

import android.app.Dialog;

import com.orange.es.orangetv.presentation.base.BaseActivity;

import app.snap.CustomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0<Unit> {
    public final int kind;
    public final CustomDialog dialog;

    public DialogDismissAction(CustomDialog customDialog, int i) {
        this.kind = i;
        this.dialog = customDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Assigning it to an android.app.Dialog variable compiles only because CustomDialog is a
        // Dialog subtype, and dismiss is resolved through that type.
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                int i = BaseActivity.$stable;
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
