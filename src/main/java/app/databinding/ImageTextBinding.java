package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an image view paired with a text view, with no variables.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int EMPTY_FLAG;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    static {
        EMPTY_FLAG = 0;
    }

    public ImageTextBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, TextView textView) {
        // Zero observed local fields.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
