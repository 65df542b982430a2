/*
 * Concrete binding for a team item with a title, shadow layout, team image and button, built on a
 * base that holds one button and one text view; it binds no variables, so its state is one dirty
 * bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public  final class TeamItemBinding extends app.databinding.ButtonTextBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.item_shadow_layout, 2);
        sViewsWithIds.put(R.id.team_image, 3);
        sViewsWithIds.put(R.id.item_button, 4);
    }

    /**
     * Only bit 0x1 is ever written; zero means nothing is pending.
     */
    public long mDirtyFlags;

    public TeamItemBinding(DataBindingComponent bindingComponent, View root, Button button, TextView textView) {
        super(bindingComponent, root, button, textView);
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
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only from invalidateAll until the next executeBindings.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
