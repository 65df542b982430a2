/*
 * Binding for a football statistics item with home, title and away views. It binds no variables
 * and only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class FootballStatisticsBindingImpl extends BaseBinding2 {

    /**
     * View ids keyed to slot indexes 1 to 3, filled once at class load.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_football_statistics_home, 1);
        sViewsWithIds.put(R.id.item_football_statistics_title, 2);
        sViewsWithIds.put(R.id.item_football_statistics_away, 3);
    }

    public long mDirtyFlags;

    public FootballStatisticsBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag makes hasPendingBindings return true until executeBindings clears
            // it.
            mDirtyFlags = 1;
        }
        requestRebind();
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
        // Every id is reported as set, though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no views to update, so only the pending flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
