/*
 * A binding for a horizontal item layout with no bindable variables. The static table assigns its
 * eleven views with ids to slots 1 through 11, and the dirty flag only tracks whether a rebind was
 * requested. invalidateAll sets the flag, hasPendingBindings reads it and executeBindings clears
 * it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class HorizontalItemBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_horizontal_image_layout, 1);
        sViewsWithIds.put(R.id.item_horizontal_image, 2);
        sViewsWithIds.put(R.id.item_huge_horizontal_delete_background, 3);
        sViewsWithIds.put(R.id.item_huge_horizontal_delete_button, 4);
        sViewsWithIds.put(R.id.item_horizontal_subscription, 5);
        sViewsWithIds.put(R.id.item_horizontal_progress, 6);
        sViewsWithIds.put(R.id.item_channel_image_layout, 7);
        sViewsWithIds.put(R.id.item_channel_image, 8);
        sViewsWithIds.put(R.id.item_horizontal_title, 9);
        sViewsWithIds.put(R.id.item_horizontal_subtitle, 10);
        sViewsWithIds.put(R.id.item_horizontal_duration, 11);
    }

    public long mDirtyFlags;

    /**
     * The arguments go straight to the base binding, and no view is looked up or stored here.
     */
    public HorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The read takes the instance lock that invalidateAll and executeBindings also take,
            // so a flag set on another thread is seen.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
