/*
 * Abstract binding for an image text button layout that holds two image views and a text view,
 * inflated from component_image_text_button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBinding extends ViewDataBinding {
    public static final int EMPTY_FLAG;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    static {
        EMPTY_FLAG = 0;
    }

    /**
     * The arguments come in the order image, icon, text, which differs from the order in which the
     * fields are declared.
     */
    public ImageTextPairBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, ImageView iconView, TextView textView) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.component_image_text_button, root, attachToRoot);
    }
}
