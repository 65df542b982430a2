/*
 * Click listener that dispatches on kind: kind 0 forwards the click to the target fragment's
 * onBackButtonClickListener, and every other kind runs target as a no-argument function.
 */
package app.player;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class BackPressClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public BackPressClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((BasePlayerFragment) this.target).onBackButtonClickListener();
                return;
            // The cast throws ClassCastException if target is not a Function0.
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }
}
