/*
 * Click listener that carries a variant number and a Function0; on click it invokes the action
 * once, and the switch does the same for variant 0 and for every other value.
 */
package app.snap;

import android.view.View;

import com.orange.es.orangetv.presentation.view.component.actions.imagetextbutton.ImageTextButton;

import kotlin.jvm.functions.Function0;

public final class ImageTextClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance stands for.
    public final int variant;
    public final Function0 action;

    public ImageTextClickListener(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0 action = this.action;
        // Both branches make the same call, so editing one branch changes behaviour only for that
        // variant.
        switch (this.variant) {
            case 0:
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }
}
