/*
 * Forwards any click to the stored Button through callOnClick, so that button's own click listener
 * handles the event.
 */
package app.snap;

import android.view.View;
import android.widget.Button;

public final class ButtonClickListener implements View.OnClickListener {
    public final Button button;

    public ButtonClickListener(Button button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        this.button.callOnClick();
    }
}
