/*
 * Concrete check-button binding that binds no data; its dirty-flag bookkeeping only lets the
 * framework schedule and finish an empty pass. invalidateAll sets one bit and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports true in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class ActionButtonBindingImpl extends ActionButtonBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The icon and label ids take binding slots 1 and 2.
        viewIdMap.put(R.id.action_button_icon, 1);

        viewIdMap.put(R.id.action_button_text, 2);
    }

    /**
     * Only bit 0x1 is used; every read and write happens under the instance lock.
     */
    public long dirtyFlags;

    public ActionButtonBindingImpl(DataBindingComponent component, View root, LinearLayout buttonLayout, CheckBox buttonIcon, TextView buttonText) {
        super(component, root, buttonLayout, buttonIcon, buttonText);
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
        // Accepts any id and stores nothing, so no variable marks this binding dirty.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
