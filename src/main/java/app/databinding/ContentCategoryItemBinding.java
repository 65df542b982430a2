/*
 * A concrete binding for a content category item whose image and name views arrive through the
 * parent constructor. It binds no variables, so its dirty flag only records that a rebind was
 * requested. invalidateAll sets the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class ContentCategoryItemBinding extends ImageTextPairBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table is filled once, when the class loads, and maps each view id to the binding
        // slot the layout assigned to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_content_category_image, 1);
        sViewsWithIds.put(R.id.item_content_category_name, 2);
    }

    public long mDirtyFlags;

    public ContentCategoryItemBinding(final DataBindingComponent bindingComponent, final View root, final ImageView itemContentCategoryImage, final TextView itemContentCategoryName) {
        super(bindingComponent, root, itemContentCategoryImage, itemContentCategoryName);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
            // Clearing under the same lock that invalidateAll takes keeps hasPendingBindings
            // consistent, and no view is written here.
            mDirtyFlags = 0;
        }
    }
}
