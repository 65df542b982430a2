/*
 * Concrete binding for a layout that holds one ComposeView. It adds no variables or observed
 * fields and keeps one dirty bit, so invalidateAll, executeBindings and hasPendingBindings agree
 * on whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public final class ComposeItemBinding extends ComposeItemBindingBase {
  public ComposeItemBinding(DataBindingComponent bindingComponent, View root,
      ComposeView composeItem) {
    super(bindingComponent, root, composeItem);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variable id yet stores nothing, so no value reaches the ComposeView
    // through this path.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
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
  public long mDirtyFlags;

}
