package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

/**
 * Row binding with a title and a list view, and no data.
 */
public final class NavigationRowBindingImpl extends BaseBinding {

    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 follow the put order after the root at slot 0.
        sViewsWithIds.put(R.id.component_navigation_spare_title, 1);
        sViewsWithIds.put(R.id.component_navigation_row_list, 2);
    }

    /**
     * Flags start at 0 here; nothing calls invalidateAll during construction.
     */
    public NavigationRowBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
            // Sets the full-rebind bit; executeBindings resets it without touching views.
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
        // Accepts every variable id, though this binding has none to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
