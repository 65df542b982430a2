package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a search entry with an icon and a label. No observable fields are tracked.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The icon comes before the label and matches the field order.
     */
    public SearchBindingBase(DataBindingComponent _bindingComponent, View _root, ImageView iconView, TextView labelView) {
        super((Object) _bindingComponent, _root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
