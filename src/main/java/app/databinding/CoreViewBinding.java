/*
 * An abstract base for bindings of the item_navigation_highlight layout, with a static helper that
 * inflates that layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CoreViewBinding extends ViewDataBinding{

    public static final int DEFAULT_FLAGS = 0;

    public CoreViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CoreViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding class generated for this layout and returns it as
        // this type; attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_navigation_highlight, root, attachToRoot);
    }
}
