package app.cast2;

import android.view.View;

/**
 * Attached to a view so that taps on it are swallowed and trigger nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    // Consumes the click without doing anything.
    @Override
    public final void onClick(View view) {
        int i = CastControllerDialog.VERSION;
    }
}
