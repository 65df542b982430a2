/*
 * A text-only item binding whose flag cycle runs as follows: invalidateAll sets the flag,
 * hasPendingBindings reports it, and executeBindings clears it without touching the title view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete text-only binding with no variables; the rebind only clears its single dirty bit.
 */
public final class ItemVersionUpdateFeatureBinding extends TextOnlyBaseBinding {
    public ItemVersionUpdateFeatureBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, titleView);
    }
    /**
     * Zero until invalidateAll, so hasPendingBindings is false right after construction.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, so callers see every variable as
        // accepted.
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
        // The flag is set before the rebind is requested, so the scheduled pass finds pending
        // work.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the title view; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
