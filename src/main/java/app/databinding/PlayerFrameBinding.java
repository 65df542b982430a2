/*
 * Concrete binding for a player frame whose content is a ComposeView; it binds no variables, so
 * the bind cycle is one dirty bit that invalidateAll sets with a rebind request and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public  final class PlayerFrameBinding extends app.databinding.ComposeBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_frame_layout, 1);
        sViewsWithIds.put(R.id.player_compose_view, 2);
    }

    /**
     * Only bit 0x1 is ever written; zero means nothing is pending.
     */
    public long mDirtyFlags;

    public PlayerFrameBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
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
        // Reports any variable as handled without storing it.
        return true;
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is watched, so no change marks this binding dirty.
        return false;
    }
}
