/*
 * Click listener that reports a checkable button's state to a callback and then flips that state.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

public final class CheckableClickListener implements View.OnClickListener {

    public final Function1 callback;
    public final CheckButton dialogState;
    public CheckableClickListener(final Function1 callback, final CheckButton dialogState) {
        this.callback = callback;
        this.dialogState = dialogState;
    }

    @Override
    final public void onClick(View origin) {
        // The callback sees the state from before the toggle: a checked button passes true and
        // ends up unchecked.
        Boolean check = this.dialogState.binding.buttonIcon.isChecked();
        this.callback.invoke(check);
        CompoundButton view = this.dialogState.binding.buttonIcon;
        view.setChecked(!view.isChecked());
    }
}
