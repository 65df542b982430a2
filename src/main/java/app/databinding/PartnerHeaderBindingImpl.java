package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

/**
 * Header binding with three mapped views and no bound data.
 */
public final class PartnerHeaderBindingImpl extends PartnerHeaderBase {

    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 in put order; the divider is the one view also passed to the base.
        sViewsWithIds.put(R.id.partner_header_accept_textview, 1);
        sViewsWithIds.put(R.id.partner_header_switch, 2);
        sViewsWithIds.put(R.id.partner_header_row_divider, 3);
    }

    /**
     * Flags start at 0, so it has no pending bindings until invalidateAll is called.
     */
    public PartnerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, View dividerView) {
        super(bindingComponent, root, dividerView);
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
            // Marks a full rebind; executeBindings only clears it.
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
        // Returns true without storing anything, so callers cannot tell the id was ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
