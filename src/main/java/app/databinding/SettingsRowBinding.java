/*
 * Concrete binding for a settings row with a close icon, group indicator, switch and three text
 * views, driven by a SettingsRowVO model variable. setVariable stores the model and sets dirty bit
 * 0x1, invalidateAll sets 0x2, and executeBindings copies and clears the flags before updating
 * views. Whenever either bit is set the views get fixed values; the model's own fields are not
 * read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.orange.es.orangetv.R;

import ui.SettingsRowType;
import ui.SettingsRowVO;

public  final class SettingsRowBinding extends app.databinding.SettingsItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_row_icon, 7);
        sViewsWithIds.put(R.id.buttons_container, 8);
        sViewsWithIds.put(R.id.settings_row_group_indicator_opened, 9);
        sViewsWithIds.put(R.id.settings_row_divider, 10);
        sViewsWithIds.put(R.id.settings_row_list, 11);
    }

    /**
     * Only bits 0x1 and 0x2 are written to this field.
     */
    public long mDirtyFlags;

    public SettingsRowBinding(DataBindingComponent bindingComponent, View root, ImageButton closeIcon, ConstraintLayout layout, View divider,
            ImageButton groupIndicator, Switch switcher, TextView subtitle, TextView title, TextView description) {
        super(bindingComponent, root, closeIcon, layout, divider, groupIndicator, switcher, subtitle, title, description);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock lets a change made during the bind set a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsRowVO model = this.model;
        long modelFlags = dirtyFlags & 0x3L;
        // Stays GONE whenever the views below are updated, since it becomes VISIBLE only when no
        // bit of 0x3 is set.
        int groupIndicatorVisibility = View.GONE;
        int rowVisibility;
        if (modelFlags != 0L) {
            SettingsRowType.values();
            SettingsRowType.values();
            SettingsRowType.values();
            if (modelFlags != 0L) {
                // These extra bits go into the local copy only, so they never reach mDirtyFlags
                // and last for this pass alone.
                dirtyFlags |= 0x1044L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0x10L;
            }
            // With either bit set the close icon and switch get GONE; with neither, VISIBLE is
            // computed but the view block below does not run.
            rowVisibility = View.GONE;
        } else {
            rowVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            SettingsRowType.values();
        }
        long rebindFlags = dirtyFlags & 0x3L;
        if (rebindFlags != 0L) {
            if (rebindFlags != 0L) {
                dirtyFlags |= 0x100L;
            }
        } else {
            groupIndicatorVisibility = View.VISIBLE;
        }

        // A model change hides the row controls, unchecks the switch and clears the texts
        if ((dirtyFlags & 0x3L) != 0L) {
            this.settingsRowCloseIcon.setVisibility(rowVisibility);
            this.settingsRowGroupIndicatorClose.setVisibility(groupIndicatorVisibility);
            CompoundButtonBindingAdapter.setChecked(this.settingsRowSwitcher, false);
            this.settingsRowSwitcher.setVisibility(rowVisibility);
            TextViewBindingAdapter.setText(this.settingsSubtitle, null);
            TextViewBindingAdapter.setText(this.settingsTitle, null);
            TextViewBindingAdapter.setText(this.settingsTxt, null);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1; both fall under the same 0x3 mask, so
                // executeBindings does the same work.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is handled; the value is cast to SettingsRowVO, so another type
        // throws ClassCastException, and other ids return false.
        if (5 == variableId) {
            this.model = (SettingsRowVO) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
