/*
 * On click, runs the stored action and then dismisses the RecordingDialog, so the action runs
 * while the dialog is still showing.
 */
package app.snap;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionDismissListener implements View.OnClickListener {
    public final Function0 action;
    public final RecordingDialog dialog;

    public ActionDismissListener(Function0 action, RecordingDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
        this.dialog.dismiss();
    }
}
