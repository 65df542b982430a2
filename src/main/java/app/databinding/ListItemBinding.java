/*
 * Concrete binding for a list item with top and bottom separators around an image container and
 * text; it binds no variables, so its whole bind cycle is one dirty bit that invalidateAll sets
 * with a rebind request and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public  final class ListItemBinding extends app.databinding.LinearContainerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_top_separator, 1);
        sViewsWithIds.put(R.id.item_image_container, 2);
        sViewsWithIds.put(R.id.item_text, 3);
        sViewsWithIds.put(R.id.item_bottom_separator, 4);
    }

    /**
     * Bit 0x1 means a rebind is pending; no other bit is ever written.
     */
    public long mDirtyFlags;

    public ListItemBinding(DataBindingComponent bindingComponent, View root, View topView, LinearLayout container, View bottomView) {
        super(bindingComponent, root, topView, container, bottomView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only from invalidateAll until the next executeBindings.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is watched, so a change never marks this binding dirty.
        return false;
    }
}
