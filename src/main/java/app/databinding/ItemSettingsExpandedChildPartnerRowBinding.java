/*
 * Holds the partner row view of an expanded settings child and keeps only a dirty-flag word,
 * because nothing is evaluated. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/item_settings_expanded_child_partner_row; it has no variables.
 */
public final class ItemSettingsExpandedChildPartnerRowBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayoutCompat partnerRow;

    /**
     * Starting at -1 makes hasPendingBindings true from construction until the first
     * executeBindings resets the flag to zero.
     */
    public long mDirtyFlags = -1L;

    public ItemSettingsExpandedChildPartnerRowBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat partnerRow) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.partnerRow = partnerRow;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no value is ever stored.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
