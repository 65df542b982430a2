/*
 * Binding for a layout with one title TextView, which it passes to the TextOnlyBinding2 parent. It
 * stores no variables and uses one dirty bit to tell hasPendingBindings whether invalidateAll has
 * asked for a rebind that executeBindings has not yet run.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ItemTitleBinding extends TextOnlyBinding2 {
  public long mDirtyFlags;

  public ItemTitleBinding(DataBindingComponent bindingComponent, View root,
      TextView itemTitleTextLabel) {
    super(bindingComponent, root, itemTitleTextLabel);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only the flag is cleared; no text is written to the label, so the label keeps whatever
    // content it was given elsewhere.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
