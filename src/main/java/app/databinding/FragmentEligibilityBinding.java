/*
 * Binding for an eligibility screen rooted in a ConstraintLayout, with titles, texts, a progress
 * view and primary, secondary and tertiary buttons named in its id map. It holds no variables.
 * invalidateAll sets a pending flag and requests a rebind, hasPendingBindings reads the flag, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class FragmentEligibilityBinding extends ConstraintRootBinding {

    /**
     * View ids keyed to slot indexes 1 to 14, filled once when the class loads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.eligibility_background, 1);
        sViewsWithIds.put(R.id.eligibility_ott_close_button, 2);
        sViewsWithIds.put(R.id.eligibility_ott_logo, 3);
        sViewsWithIds.put(R.id.eligibility_title, 4);
        sViewsWithIds.put(R.id.eligibility_text1, 5);
        sViewsWithIds.put(R.id.eligibility_title2, 6);
        sViewsWithIds.put(R.id.eligibility_text2, 7);
        sViewsWithIds.put(R.id.separator_layout, 8);
        sViewsWithIds.put(R.id.eligibility_progress, 9);
        sViewsWithIds.put(R.id.eligibility_title3, 10);
        sViewsWithIds.put(R.id.eligibility_primary_button, 11);
        sViewsWithIds.put(R.id.eligibility_secondary_button, 12);
        sViewsWithIds.put(R.id.eligibility_text3, 13);
        sViewsWithIds.put(R.id.eligibility_tertiary_button, 14);
    }

    public FragmentEligibilityBinding(DataBindingComponent bindingComponent, View root,
                               ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Stays nonzero until the next executeBindings.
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
        // Reports any variable id as accepted without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The lock is held so that a concurrent hasPendingBindings sees either the old flag or the
        // cleared one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Guarded by this object's monitor in each method that touches it.
     */
    public long mDirtyFlags;
}
