/*
 * Maps the profile card, image and text ids to slots 1 to 3 and binds no data. invalidateAll sets
 * dirty bit 0x1 and requests a rebind, executeBindings clears it, and hasPendingBindings is true
 * only in that window.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class ItemProfileSelectionBinding extends BaseBinding2 {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_profile_card, 1);

        viewIdMap.put(R.id.item_profile_image, 2);

        viewIdMap.put(R.id.item_profile_text, 3);
    }

    /**
     * Guarded by the instance lock in every method that touches it.
     */
    public long dirtyFlags;

    public ItemProfileSelectionBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
