/*
 * Click listener that dismisses the fragment it was built with, whichever view is clicked.
 */
package app.eligibility2;

import android.view.View;

public final class CloseAlertClickListener implements View.OnClickListener {
    public final app.eligibility2.Style3Zones1ButtonFragment alert$;

    @Override()
    public final void onClick(android.view.View it) {
        alert$.dismiss();
    }

    public CloseAlertClickListener(app.eligibility2.Style3Zones1ButtonFragment alert$) {
        super();
        this.alert$ = alert$;
    }
}
