/*
 * Abstract binding for a single image view, holding the bindable imageUrl that the subclass setter
 * stores and loads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageUrlBinding extends ViewDataBinding {
    @Bindable
    public String imageUrl;

    @NonNull
    public final ImageView imageView;

    public ImageUrlBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
    }

    /**
     * ImageUrlBindingImpl stores the URL, marks it dirty and requests a rebind.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);
}
