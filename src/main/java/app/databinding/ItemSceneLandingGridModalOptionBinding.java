/*
 * Binds a single-button option item of a landing grid modal, passing the button to
 * ButtonBaseBinding and binding no values to it. invalidateAll sets one dirty bit, and
 * executeBindings clears that bit without touching the button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ItemSceneLandingGridModalOptionBinding extends ButtonBaseBinding {
    public long mDirtyFlags;

    public ItemSceneLandingGridModalOptionBinding(DataBindingComponent bindingComponent, View root, Button button) {
        super(bindingComponent, root, button);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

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

    /**
     * Returns false for every observed-field change, so none of them triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id without storing the value, so a call with an unknown id succeeds
     * silently.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
