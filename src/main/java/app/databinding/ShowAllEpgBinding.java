/*
 * A variable-free binding for a show-all EPG item. A static table maps its single text view ID to
 * slot 1, and one dirty bit tracks a pending rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class ShowAllEpgBinding extends BaseBinding2  {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.orange.es.orangetv.R.id.item_show_all_epg_text, 1);

    }

    public long dirtyFlags;
    /**
     * The arguments are forwarded unchanged to BaseBinding2.
     */
    public ShowAllEpgBinding(Object bindingComponent, View root, int scaleType) {
        super(bindingComponent, root, scaleType);

    }
    @Override
    public void executeBindings() {
        // This is the same lock that invalidateAll and hasPendingBindings take, so the flag is
        // read and written consistently across threads; no views are updated.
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
        return false;
    }

}
