/*
 * Puts name into the label text and content description, and uses selected for the icon's
 * visibility. Each setter stores its value, sets its dirty bit, notifies observers and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then updates only the views
 * whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation.BindingAdapters;

public final class ImageNameBindingImpl extends ImageNameBinding {
    /**
     * Bits: 0x1 name, 0x2 selected, 0x4 full refresh.
     */
    public long mDirtyFlags;

    public ImageNameBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView labelView) {
        super(bindingComponent, root, iconView, labelView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 23 and 30 route to the setters; any other id returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setName((String) variable);
        } else if (30 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setName(@Nullable String Name) {
        super.name = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // The id passed here is the same one setVariable maps to setName.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setSelected(@Nullable Boolean Selected) {
        super.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = super.name;
        Boolean selected = super.selected;
        if ((dirtyFlags & 0x7) != 0) {
            // Mask 0x6 covers a change to selected or a full refresh; a null selected unboxes to
            // false.
            if ((dirtyFlags & 0x6) != 0) {
                BindingAdapters.setVisible(this.iconView, ViewDataBinding.safeUnbox(selected));
            }
            // Mask 0x5 covers a change to name or a full refresh. Example: setName alone leaves
            // 0x1, so the label updates and the icon is left alone.
            if ((dirtyFlags & 0x5) != 0) {
                BindingAdapters.setWording(this.labelView, name);
                // Sets the content description only when the build SDK level is 4 or higher.
                if (getBuildSdkInt() >= 4) {
                    this.labelView.setContentDescription(name);
                }
            }
        }
    }
}
