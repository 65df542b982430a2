/*
 * Abstract data-binding base for a ConstraintLayout holding one Button, with a bindable text
 * property that a concrete subclass turns into the button label.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingsSmsRecoverPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Set through a subclass's setVariable and read when that subclass runs its bindings.
     */
    @Bindable
    public String text;

    public ItemSettingsSmsRecoverPasswordBinding(DataBindingComponent _bindingComponent, View _root, Button button, ConstraintLayout layout) {
        super((Object) _bindingComponent, _root, 0);
        this.button = button;
        this.layout = layout;
    }
}
