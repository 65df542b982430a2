/*
 * Calls the held Function0 once per click, no matter which view sent the click; it does nothing
 * else.
 */
package app.snap;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {
    public final Function0 action;

    public ConfirmClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
