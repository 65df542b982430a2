/*
 * Click listener that dismisses the no-button fragment it was built with, ignoring the clicked
 * view.
 */
package app.eligibility2;

import android.view.View;

public final class CloseSheetClickListener implements View.OnClickListener {
    public final app.eligibility2.OneZoneNoButtonsFragment sheet$;

    @Override()
    public final void onClick(android.view.View it) {
        sheet$.dismiss();
    }

    public CloseSheetClickListener(app.eligibility2.OneZoneNoButtonsFragment sheet$) {
        super();
        this.sheet$ = sheet$;
    }
}
