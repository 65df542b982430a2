/*
 * Binds a drop-down menu layout whose button list and empty view are passed to the base binding,
 * with no variables and no observed fields. A single dirty bit is set by invalidateAll and cleared
 * by executeBindings, which updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class ComponentDropDownMenuBinding extends ConstraintBaseBinding {
    /**
     * Holds 0 when nothing is pending and 1 after invalidateAll; no other bit is ever set here.
     */
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Each view id is mapped to its slot in the bindings array: slot 1 for the empty view and
        // slot 2 for the button list.
        VIEW_IDS.put(R.id.dropdown_menu_empty, 1);
        VIEW_IDS.put(R.id.dropdown_menu_button_list, 2);
    }
    public ComponentDropDownMenuBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout buttonList, View emptyView) {
        super(_bindingComponent, _root, buttonList, emptyView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock used when it is written, so a concurrent invalidateAll is
     * seen; it turns true after invalidateAll and false again once executeBindings runs.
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
     * Reports every id as accepted, even though no value is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
