/*
 * Binding for a search filter item with an icon and a text, passed to SearchBindingBase. No
 * variables are bound, and only a pending-rebind flag is kept.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class SearchFilterBinding extends SearchBindingBase {

    /**
     * Slot indexes 1 and 2 for the text and the icon, set at class load.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_filter_text, 1);
        sViewsWithIds.put(R.id.search_filter_icon, 2);
    }

    public SearchFilterBinding(DataBindingComponent bindingComponent, View root,
                               ImageView searchFilterIcon, TextView searchFilterText) {
        // The icon comes before the text here, the reverse of their slot order in the map above.
        super(bindingComponent, root, searchFilterIcon, searchFilterText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings consistent.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
