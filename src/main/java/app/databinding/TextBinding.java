package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base exposing one expiration text view.
 */
public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentHorizontalExpiration;

    public TextBinding(DataBindingComponent _bindingComponent, View _root
        , TextView contentHorizontalExpiration) {
        // The cast picks the Object overload of the ViewDataBinding constructor; no observed
        // fields.
        super((Object) _bindingComponent, _root, 0);
        this.contentHorizontalExpiration = contentHorizontalExpiration;
    }

}
