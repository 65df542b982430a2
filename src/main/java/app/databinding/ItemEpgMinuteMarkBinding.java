/*
 * Binding for a single TextView whose only variable, id 20, is a TextViewModel. setVariable sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags, then
 * updates the text view if either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.TextViewModel;

public final class ItemEpgMinuteMarkBinding extends TitleTextBinding {

    public long dirtyFlags;

    public ItemEpgMinuteMarkBinding(DataBindingComponent component, View root, TextView textView) {
        super(component, root, textView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag a setter raises during the pass
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewModel viewModel = this.viewModel;

        // 0x3 covers both triggers: a new view model (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleText, null);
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
        boolean variableSet = true;
        if (20 == variableId) {
            this.viewModel = (TextViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Listeners on property 20 are told before the rebind is scheduled.
            notifyPropertyChanged(20);
            super.requestRebind();
        } else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
