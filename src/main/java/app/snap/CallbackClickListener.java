/*
 * Invokes the stored Function0 on every click; the clicked view and the callback's return value
 * are not read.
 */
package app.snap;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final Function0 action;

    public CallbackClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
