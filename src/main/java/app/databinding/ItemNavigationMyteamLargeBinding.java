/*
 * Binds a large navigation item whose only content is a ComposeView passed to
 * MyTeamItemBaseBinding. No variables or observed fields are bound, and executeBindings just
 * clears the single dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public final class ItemNavigationMyteamLargeBinding extends MyTeamItemBaseBinding {
    public long mDirtyFlags;

    public ItemNavigationMyteamLargeBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True from invalidateAll until the next executeBindings, and the flag is read under the same
     * lock that guards its writes.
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
     * Returns true for every id and stores nothing, so values given through setVariable have no
     * effect on this item.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
