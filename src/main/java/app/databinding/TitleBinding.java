/*
 * Abstract data-binding base for a single label TextView with a bindable text string; the
 * constructor only stores the label and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;

    @Bindable
    public String text;

    public TitleBinding(DataBindingComponent _bindingComponent, View _root, TextView label) {
        super((Object) _bindingComponent, _root, 0);
        this.labelView = label;
    }
}
