package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared abstract base that only forwards to ViewDataBinding.
 */
public abstract class BaseBinding extends ViewDataBinding {

    /**
     * localFieldCount sizes the array of observed fields the subclass may register.
     */
    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
