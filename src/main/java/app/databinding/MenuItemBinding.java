/*
 * An abstract base for the toolbar menu item binding. It holds the single text view and inflates
 * item_menu_toolbar through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the toolbar menu item binding (layout/item_menu_toolbar).
 */
public abstract class MenuItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        // Zero means this binding tracks no observable fields.
        super((Object) bindingComponent, root, 0);
        this.textView = textView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return is inferred as MenuItemBinding, so a layout mapped to any other
        // binding type fails here with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_menu_toolbar, root, attachToRoot);
    }
}
