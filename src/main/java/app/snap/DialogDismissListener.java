/*
 * On each click, runs the held Function0 and then dismisses the held RecordingDialog, so the
 * callback runs before the dismissal.
 */
package app.snap;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements View.OnClickListener {
    public final Function0 action;
    public final RecordingDialog dialog;

    public DialogDismissListener(Function0 action, RecordingDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
        this.dialog.dismiss();
    }
}
