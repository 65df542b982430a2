/*
 * Click listener that dismisses the fragment it was built with, ignoring the clicked view.
 */
package app.eligibility2;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final app.eligibility2.EligibilityFragment dialog$;

    @Override()
    public final void onClick(android.view.View it) {
        dialog$.dismiss();
    }

    public CloseDialogClickListener(app.eligibility2.EligibilityFragment dialog$) {
        super();
        this.dialog$ = dialog$;
    }
}
