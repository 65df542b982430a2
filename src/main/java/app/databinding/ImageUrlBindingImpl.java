/*
 * Loads imageUrl into the image view and shows or hides the view from the same value. setImageUrl
 * stores the URL, sets bit 0x1 and requests a rebind. executeBindings clears the bits under the
 * lock before applying them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.navigation.BindingAdapters;

public final class ImageUrlBindingImpl extends ImageUrlBinding {
    public long mDirtyFlags;

    public ImageUrlBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit; the mask 0x3 below matches it or a URL change.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Only id 16 is accepted.
        if (16 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setImageUrl(@Nullable String ImageUrl) {
        super.imageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies observers with the same id that setVariable accepts.
        notifyPropertyChanged(16);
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
        String imageUrl = super.imageUrl;
        boolean isImageRequired = false;
        if ((dirtyFlags & 0x3) != 0) {
            // An empty URL gives false and hides the view, and a non-empty URL gives true. A null
            // URL takes the false branch of the ternary, so the XOR with true makes it visible as
            // well.
            isImageRequired = (imageUrl != null ? imageUrl.isEmpty() : false) ^ true;
        }
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.loadImage(this.imageView, imageUrl);
            BindingAdapters.setVisible(this.imageView, isImageRequired);
        }
    }
}
