/*
 * Concrete binding for a layout that holds one ComposeView and declares no bindable variables, so
 * its dirty flag only records that invalidateAll ran, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public final class ComposeBinding extends MyTeamItemBaseBinding {
  public ComposeBinding(DataBindingComponent bindingComponent, View root,
      ComposeView composeView) {
    super(bindingComponent, root, composeView);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
            mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 keeps hasPendingBindings true until the next executeBindings resets the flag to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, though the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
