/*
 * Click handler whose only work is to invoke the held Function0, whichever view fired the click.
 */
package app.snap;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CancelClickListener implements View.OnClickListener {
    public final Function0 action;

    public CancelClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
