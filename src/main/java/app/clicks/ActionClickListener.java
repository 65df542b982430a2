/*
 * Adapts a Kotlin no-argument function to an Android click listener: each click runs the stored
 * action once, whatever view was clicked.
 */
package app.clicks;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0<Unit> action;

    public ActionClickListener(Function0<Unit> action) {
        this.action = action;
    }

    public final void onClick(View view) {
        this.action.invoke();
    }
}
