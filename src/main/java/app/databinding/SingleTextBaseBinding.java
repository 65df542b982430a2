package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding a single bindable text field, which is set through setVariable with id 3 in
 * ItemChannelCategoryBinding.
 */
public abstract class SingleTextBaseBinding extends ViewDataBinding {
    @Bindable
    public String text;

    public SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
