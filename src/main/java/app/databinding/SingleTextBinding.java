/*
 * Abstract binding for a layout with one TextView, exposed as textView, and no bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    /**
     * Fixed at zero in the static block.
     */
    public static final int EMPTY_FLAG;

    @NonNull
    public final TextView textView;

    static {
        EMPTY_FLAG = 0;
    }

    public SingleTextBinding(DataBindingComponent _bindingComponent, View _root, TextView textView) {
        // Zero local fields, so nothing is observed.
        super((Object) _bindingComponent, _root, 0);
        this.textView = textView;
    }
}
