/*
 * A binding for a layout with two top-level views and no variables. The constructor maps both
 * roots to typed fields, tags them and marks the binding dirty, and executeBindings only clears
 * that mark.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class PairViewBinding extends GenericBaseBinding {

    @NonNull
    public final View leftView;
    @NonNull
    public final View rightView;

    public long mDirtyFlags = -1L;

    /**
     * roots must hold at least one view, because roots[0] becomes the base root. mapBindings then
     * fills two slots, with the left view in 0 and the right view in 1.
     */
    public PairViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, null, null);
        this.leftView = (View) bindings[0];
        this.leftView.setTag(null);
        this.rightView = (View) bindings[1];
        this.rightView.setTag(null);
        // Tags every root in the array, not just the first, so each one leads back to this
        // binding.
        setRootTag(roots);
        invalidateAll();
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
        boolean variableSet = true;
        return variableSet;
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
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
