/*
 * A concrete binding over one content view with no variables, which tracks a pending-rebind bit
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class PlaceholderBinding extends SingleViewBinding  {

    public long dirtyFlags;
    public PlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View contentView) {
        // SingleViewBinding stores the content view, and this class adds only the rebind
        // bookkeeping.
        super(bindingComponent, root, contentView);

    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
 // Every variable ID is reported as set, but the value is not stored and nothing is marked dirty.
 boolean variableSet = true;

return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
