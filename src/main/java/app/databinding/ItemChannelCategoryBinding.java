/*
 * Binds one string variable to a single TextView. setVariable stores the string and marks it
 * dirty, and executeBindings later copies it into the view. The constructor maps the layout's one
 * slot, tags the root and forces a full first bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemChannelCategoryBinding extends SingleTextBaseBinding {
    @NonNull
    public final TextView textView;
    /**
     * The -1 initializer runs after the base constructor, and invalidateAll at the end of this
     * constructor then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemChannelCategoryBinding(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // There is one slot, and index 0 is the TextView. setTag(null) clears the tag the layout
        // stored on it, and setRootTag links the root to this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Only id 3 is accepted, and the cast throws ClassCastException for a non-String value.
        // Any other id returns false and changes nothing.
        if (3 == variableId) {
            text = (java.lang.String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and is kept separate from the text-changed bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textMText = text;
        // Mask 0x3 covers both bits: the flags are 0x1 after setVariable alone and 0x2 after
        // invalidateAll, and either case writes the text, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, textMText);
        }
    }
}
