package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that keep their views to themselves (login, segmented control, create
 * profile, vertical item, consent row, the show-all and u7d items, the add-profile items).
 */
public abstract class ContentBaseBinding extends ViewDataBinding {

    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
