/*
 * Abstract binding base exposing one TextView, title, with no observable local fields and no
 * inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class TitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    public TitleBaseBinding(DataBindingComponent _bindingComponent, View _root, TextView title) {
        super((Object) _bindingComponent, _root, 0);
        this.title = title;
    }
}
