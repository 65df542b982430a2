/*
 * Abstract binding for an icon-and-label view. It holds the bindable name and selected values,
 * which the subclass setters store and push to labelView and iconView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageNameBinding extends ViewDataBinding {
    public static final int EMPTY_FLAG;

    @Bindable
    public String name;

    @Bindable
    public Boolean selected;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    static {
        EMPTY_FLAG = 0;
    }

    public ImageNameBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView, TextView labelView) {
        // Zero local fields, so no observable objects are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * ImageNameBindingImpl stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setName(@Nullable String name);

    public abstract void setSelected(@Nullable Boolean selected);
}
