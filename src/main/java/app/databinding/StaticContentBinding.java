/*
 * Concrete binding with no views or variables of its own, reduced to one dirty bit: invalidateAll
 * sets it and requests a rebind, executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class StaticContentBinding extends BaseBinding2 {

    public long mDirtyFlags;

    public StaticContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id counts as handled; the value is not kept.
        return true;
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is tracked, so no field change can mark this binding dirty.
        return false;
    }
}
