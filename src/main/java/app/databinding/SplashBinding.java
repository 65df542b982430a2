/*
 * A splash screen binding with no variables. A static table maps the splash frame layout ID to
 * slot 1, and one dirty bit records whether a rebind has been requested.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class SplashBinding extends BaseBinding2  {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.orange.es.orangetv.R.id.splash_frame_layout, 1);

    }

    /**
     * Holds 0x1 after invalidateAll and zero after executeBindings; any nonzero value makes
     * hasPendingBindings return true.
     */
    public long dirtyFlags;
    public SplashBinding(Object bindingComponent, View root, int scaleType) {
        super(bindingComponent, root, scaleType);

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
 boolean variableSet = true;

return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the data binding runtime that no observed field change needs a
        // rebind.
        return false;
    }

}
