/*
 * Keeps one dirty flag for a layout that binds no expressions: invalidateAll sets it and asks for
 * a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is set. The
 * static map gives the slot index of each view that has an id, and the two buttons are handed on
 * to the base class through the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

/**
 * Binding for the no connection screen, with retry and downloads buttons passed to the base class.
 */
public  final class FragmentNoConnexionFragmentBinding extends app.databinding.DualButtonBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 map the icon, title, description and the two buttons.
        sViewsWithIds.put(R.id.no_connexion_icon, 1);
        sViewsWithIds.put(R.id.no_connexion_icon_title, 2);
        sViewsWithIds.put(R.id.no_connexion_description, 3);
        sViewsWithIds.put(R.id.no_connexion_retry, 4);
        sViewsWithIds.put(R.id.no_connexion_downloads, 5);
    }

    /**
     * Defaults to 0. Only invalidateAll sets it, and always to 1, and only executeBindings clears
     * it.
     */
    public long mDirtyFlags;

    public FragmentNoConnexionFragmentBinding(DataBindingComponent bindingComponent, View root, Button button, Button secondButton) {
        super(bindingComponent, root, button, secondButton);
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
        // Runs after the lock is released, so the rebind request is made without holding this
        // object's monitor.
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
        // Reports every variable id as accepted, yet nothing is stored or bound.
        return true;
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are watched, so a change notification never marks this binding
        // dirty.
        return false;
    }
}
