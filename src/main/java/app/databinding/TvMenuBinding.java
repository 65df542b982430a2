/*
 * Maps the menu and frame layout ids to slots 1 and 2 and binds nothing. invalidateAll sets dirty
 * bit 0x1 and schedules a rebind, executeBindings clears the bit, and hasPendingBindings stays
 * true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class TvMenuBinding extends BaseBinding2 {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_menu, 1);

        viewIdMap.put(R.id.tv_frame_layout, 2);
    }

    public long dirtyFlags;

    public TvMenuBinding(Object component, View root, int localFieldCount) {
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
        // Field changes never cause a rebind, because nothing is observed.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Runs outside the lock; the bit is already set for the scheduled pass.
        requestRebind();
    }
}
