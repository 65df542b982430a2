/*
 * Abstract binding for a subscription list item with a date view and a title view. The static
 * inflate builds the item layout through DataBindingUtil and returns the binding that the library
 * maps to that layout, typed as this class.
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

public abstract class ItemSubscriptionsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @NonNull
    public  final android.widget.TextView dateView;
    @NonNull
    public  final android.widget.TextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The date view comes before the title view in the parameters, and each is assigned to its own
     * field.
     */
    public ItemSubscriptionsBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextView dateView, TextView titleView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.dateView = dateView;
        this.titleView = titleView;
    }

    /**
     * When attachToRoot is false, the new view is not added to root, and root only supplies layout
     * parameters; root may also be null.
     */
    @NonNull
    public static ItemSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_subscriptions, root, attachToRoot);
    }
}
