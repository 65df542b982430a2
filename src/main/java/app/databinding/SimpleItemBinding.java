/*
 * Concrete binding with no views or variables. It forwards the binding component, root and field
 * count to SimpleBindingBase and keeps one dirty bit, so invalidateAll, executeBindings and
 * hasPendingBindings agree on whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class SimpleItemBinding extends SimpleBindingBase {

  public SimpleItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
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
  /**
   * Zero until invalidateAll sets it to 0x1; executeBindings resets it to zero without updating
   * any view.
   */
  public long mDirtyFlags;

}
