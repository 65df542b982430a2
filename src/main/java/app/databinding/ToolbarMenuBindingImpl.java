package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

/**
 * Menu item binding over one title view, with no variables.
 */
public final class ToolbarMenuBindingImpl extends MenuItemBinding {

    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title is slot 1, after the root at slot 0.
        sViewsWithIds.put(R.id.item_toolbar_menu_title, 1);
    }

    /**
     * The title view comes from the caller rather than from a mapped array.
     */
    public ToolbarMenuBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
