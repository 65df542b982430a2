package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a single text view with no variables.
 */
public abstract class TextOnlyBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public TextOnlyBinding2(DataBindingComponent _bindingComponent, View _root, TextView textView) {
        // Zero observed local fields.
        super((Object) _bindingComponent, _root, 0);
        this.textView = textView;
    }
}
