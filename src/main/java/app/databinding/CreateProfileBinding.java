/*
 * Maps eight view ids of the create-profile layout to binding slots 1 to 8 and binds no data.
 * invalidateAll sets bit 0x1 and asks for a rebind, executeBindings clears the bit, and
 * onFieldChange never triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class CreateProfileBinding extends ContentBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.create_profile_title, 1);

        viewIdMap.put(R.id.create_profile_description, 2);

        viewIdMap.put(R.id.create_profile_name, 3);

        viewIdMap.put(R.id.create_profile_name_field, 4);

        viewIdMap.put(R.id.create_profile_name_field_error, 5);

        viewIdMap.put(R.id.create_profile_description_action, 6);

        viewIdMap.put(R.id.create_profile_button, 7);

        viewIdMap.put(R.id.create_profile_cancel, 8);
    }

    /**
     * Nonzero only between invalidateAll and the next executeBindings; hasPendingBindings reads it
     * under the same lock.
     */
    public long dirtyFlags;

    public CreateProfileBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind here.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
