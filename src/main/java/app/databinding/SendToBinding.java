/*
 * Concrete binding that labels its button with a fixed prefix followed by the bound text variable.
 * setVariable stores the text and sets a change bit, invalidateAll sets a full-invalidation bit,
 * and executeBindings takes and clears the flags, then rebuilds the label when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SendToBinding extends app.databinding.ItemSettingsSmsRecoverPasswordBinding  {

    /**
     * Bit 0x1 marks a text change and bit 0x2 a full invalidation; executeBindings reacts to
     * either through the 0x3 mask.
     */
    public long mDirtyFlags;

    public SendToBinding(DataBindingComponent bindingComponent, View root, Button button, ConstraintLayout layout) {
        super(bindingComponent, root, button, layout);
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
        String text = this.text;
        long textFlags = dirtyFlags & 0x3L;
        // Concatenation turns a null text into the word null, so setVariable(26, null) labels the
        // button "Enviar al null".
        String concatTextSendToText = textFlags != 0L ? "Enviar al " + text : null;

        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.button, concatTextSendToText);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1; both fall under the same 0x3 mask, so the
                // label is rebuilt either way.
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
        // Only variable id 26 is handled; any other id returns false so the caller knows it was
        // not set, and a non-String value fails the cast.
        if (26 == variableId) {
            this.text = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(26);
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
