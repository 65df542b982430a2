package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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

    /**
     * ViewDataBinding's view mapping, for the module's DataBinderMapperImpl, which builds bindings
     * from outside the binding classes.
     */
    public static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /**
     * Tags the root with its binding, as ViewDataBinding.setRootTag does, so DataBindingUtil.getBinding
     * finds it.
     */
    public static void setRootTag(ViewDataBinding binding, View root) {
        root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
    }

}
