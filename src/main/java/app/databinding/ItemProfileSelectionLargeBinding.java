/*
 * Keeps a one-bit dirty state for the framework's rebind cycle. invalidateAll sets 0x1 and
 * schedules a rebind, executeBindings clears the bit, and hasPendingBindings reports whether a
 * pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

/**
 * Holds the same three profile ids as ItemProfileSelectionBinding in the same slots, and binds nothing.
 */
public final class ItemProfileSelectionLargeBinding extends BaseBinding2 {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.item_profile_card, 1);

        viewIdMap.put(R.id.item_profile_image, 2);

        viewIdMap.put(R.id.item_profile_text, 3);
    }

    /**
     * Read and written only inside synchronized(this) blocks, so a flag set on one thread is seen
     * by a pass on another.
     */
    public long dirtyFlags;

    public ItemProfileSelectionLargeBinding(Object component, View root, int localFieldCount) {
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
        // Accepts any id and stores nothing, so setting a variable never marks the binding dirty.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called after leaving the lock; the bit is already set when the scheduled pass runs.
        requestRebind();
    }
}
