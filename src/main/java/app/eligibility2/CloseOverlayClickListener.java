/*
 * Click listener that dismisses the two-button fragment it was built with, ignoring the clicked
 * view.
 */
package app.eligibility2;

import android.view.View;

public final class CloseOverlayClickListener implements View.OnClickListener {
    public final app.eligibility2.Style3Zones2ButtonsFragment overlay$;

    @Override()
    public final void onClick(android.view.View it) {
        overlay$.dismiss();
    }

    public CloseOverlayClickListener(app.eligibility2.Style3Zones2ButtonsFragment overlay$) {
        super();
        this.overlay$ = overlay$;
    }
}
