/*
 * Binds one string variable to a label text view. setVariable stores the text and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the bits, then pushes the text
 * to the label if either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SubtitleTextBinding extends TitleBinding {

    public long dirtyFlags;
    public SubtitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView labelView) {
        super(bindingComponent, root, labelView);

    }
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means changes made during this pass set fresh bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textHolder = text;

        // The mask 0x3 covers both bits. For example, after setVariable alone the flags are 0x1,
        // and 0x1 & 0x3 is nonzero, so the label updates.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, textHolder);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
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
           // 3 is the only variable ID this binding accepts; other IDs return false.
           if (3 == variableId) {
            this.text = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
    return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
