/*
 * A binding for an item layout with six views with ids in slots 1 through 6 and no variables.
 * invalidateAll sets its dirty flag and requests a rebind, hasPendingBindings reports the flag,
 * and executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class U7dItemBinding extends ContentBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_u7d_image_layout, 1);
        sViewsWithIds.put(R.id.item_u7d_image, 2);
        sViewsWithIds.put(R.id.item_u7d_channel_image_layout, 3);
        sViewsWithIds.put(R.id.item_u7d_channel_image, 4);
        sViewsWithIds.put(R.id.item_u7d_title, 5);
        sViewsWithIds.put(R.id.item_u7d_subtitle, 6);
    }

    public long mDirtyFlags;

    /**
     * The three arguments pass straight to the base binding, and no view is looked up here.
     */
    public U7dItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Both methods take the instance lock, so an invalidateAll that runs after this clear
        // leaves the flag set for the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
