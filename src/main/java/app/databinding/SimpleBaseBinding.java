package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that adds nothing beyond ViewDataBinding.
 */
public abstract class SimpleBaseBinding extends ViewDataBinding {

    /**
     * localFieldCount sizes the observed-field array for subclasses.
     */
    public SimpleBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
