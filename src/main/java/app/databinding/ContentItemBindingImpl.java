package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

/**
 * Item binding with twelve mapped views and no variables.
 */
public final class ContentItemBindingImpl extends BaseBinding {

    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow the order of these put calls; slot 0 is the root.
        sViewsWithIds.put(R.id.item_content_horizontal_description_layout, 1);
        sViewsWithIds.put(R.id.item_content_horizontal_image, 2);
        sViewsWithIds.put(R.id.item_content_horizontal_delete_background, 3);
        sViewsWithIds.put(R.id.item_content_horizontal_delete_button, 4);
        sViewsWithIds.put(R.id.item_content_progress, 5);
        sViewsWithIds.put(R.id.item_content_horizontal_subscription, 6);
        sViewsWithIds.put(R.id.item_content_horizontal_expiration, 7);
        sViewsWithIds.put(R.id.item_content_horizontal_price, 8);
        sViewsWithIds.put(R.id.item_add_content_icon, 9);
        sViewsWithIds.put(R.id.item_check_content_icon, 10);
        sViewsWithIds.put(R.id.item_content_horizontal_title, 11);
        sViewsWithIds.put(R.id.item_content_horizontal_description, 12);
    }

    /**
     * Unlike the login binding, it never calls mapBindings or invalidateAll, so mDirtyFlags starts
     * at 0.
     */
    public ContentItemBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
            // A single bit is enough since there is nothing finer-grained to track.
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
        // Reports success for any id, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
