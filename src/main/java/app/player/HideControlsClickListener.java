/*
 * On click, cancels the owner's pending hideControlsRunnable on hideHandler and then calls
 * onControlsVisibilityChanged(true).
 */
package app.player;

import android.view.View;

public final class HideControlsClickListener implements View.OnClickListener {
    public final BasePlayerFragment owner;

    public HideControlsClickListener(BasePlayerFragment basePlayerFragment) {
        this.owner = basePlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Removing the callback first stops a scheduled hide from running after the controls are
        // changed.
        this.owner.hideHandler.removeCallbacks(this.owner.hideControlsRunnable);
        this.owner.onControlsVisibilityChanged(true);
    }
}
