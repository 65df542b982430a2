package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Thin base that passes the local field count straight to ViewDataBinding.
 */
public abstract class CoreViewBinding extends ViewDataBinding{

    public static final int DEFAULT_FLAGS = 0;

    public CoreViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
