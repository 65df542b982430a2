/*
 * Concrete binding for a team item that adds four square views to the title, shadow layout, team
 * image and button of the plain team item; it binds no variables, so its bind cycle is one dirty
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

public final class TeamSquaresBinding extends app.databinding.ButtonTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.item_shadow_layout, 2);
        sViewsWithIds.put(R.id.team_image, 3);
        sViewsWithIds.put(R.id.square1, 4);
        sViewsWithIds.put(R.id.square2, 5);
        sViewsWithIds.put(R.id.square3, 6);
        sViewsWithIds.put(R.id.square4, 7);
        sViewsWithIds.put(R.id.item_button, 8);
    }

    /**
     * Only bit 0x1 is ever written; zero means nothing is pending.
     */
    public long mDirtyFlags;

    public TeamSquaresBinding(DataBindingComponent bindingComponent, View root, Button button, TextView textView) {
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
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, and the value is dropped.
        return true;
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is watched, so nothing but invalidateAll marks this binding dirty.
        return false;
    }
}
