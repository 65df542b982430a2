/*
 * A data binding for a layout with no bindable variables, which only tracks whether a rebind is
 * pending through one dirty bit; each rebind pass just clears that bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class ComposeViewBinding extends ComposeOnlyBinding  {

    /**
     * Bit 0x1 means a full rebind is pending, and zero means there is nothing to do.
     */
    public long dirtyFlags;
    public ComposeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.compose.ui.platform.ComposeView componentContent) {
        super(bindingComponent, root, componentContent);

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
        // Schedules a pass of executeBindings, which resets the flag set just above.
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
 boolean variableSet = true;

return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

}
