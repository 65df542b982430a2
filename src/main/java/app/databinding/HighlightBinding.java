/*
 * Binding for a highlight carousel: a ViewPager2 with a SquarePageIndicator, passed to
 * HighlightBindingBase. It binds no data and only tracks a pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.component.squareindicator.SquarePageIndicator;

public final class HighlightBinding extends HighlightBindingBase {

    /**
     * Slot indexes 1 and 2 for the pager and its indicator, filled at class load.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.highlight, 1);
        sViewsWithIds.put(R.id.highlight_indicator, 2);
    }

    public HighlightBinding(DataBindingComponent bindingComponent, View root,
                            ViewPager2 highlight, SquarePageIndicator highlightIndicator) {
        super(bindingComponent, root, highlight, highlightIndicator);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind so the scheduled pass finds work pending.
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
        // Any id is answered with true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag ends the pending state; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
