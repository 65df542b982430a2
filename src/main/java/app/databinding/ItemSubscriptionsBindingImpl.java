/*
 * Concrete subscription item binding. The title and date views reach the base class through the
 * constructor, and no text is bound here, since executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class ItemSubscriptionsBindingImpl extends ItemSubscriptionsBinding {
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The title id takes slot 1 and the date id takes slot 2, the reverse of the constructor's
        // date-then-title parameter order.
        VIEW_IDS.put(R.id.item_subscriptions_title, 1);
        VIEW_IDS.put(R.id.item_subscriptions_date, 2);
    }
    public ItemSubscriptionsBindingImpl(DataBindingComponent _bindingComponent, View _root, TextView dateView, TextView titleView) {
        super(_bindingComponent, _root, dateView, titleView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reports pending work between invalidateAll and the next executeBindings, reading the flag
     * under the same lock used when it is written.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, so a caller cannot tell an unknown variable from one that was
     * applied.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
