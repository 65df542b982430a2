/*
 * A profile card binding with no variables. A static table maps the card, image and text view IDs
 * to slots 1, 2 and 3, and a single dirty bit tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class ProfileCardBinding extends BaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.orange.es.orangetv.R.id.item_profile_card, 1);
        viewIds.put(com.orange.es.orangetv.R.id.item_profile_image, 2);
        viewIds.put(com.orange.es.orangetv.R.id.item_profile_text, 3);

    }

    /**
     * invalidateAll sets this to 0x1 and executeBindings sets it back to zero; hasPendingBindings
     * reports true while it is nonzero.
     */
    public long dirtyFlags;
    public ProfileCardBinding(Object bindingComponent, View root, int scaleType) {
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
        // The flag is set before the rebind is requested, so hasPendingBindings reports pending
        // work until that pass runs.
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
