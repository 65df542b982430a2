/*
 * Binding with no variables of its own whose work goes to the inherited promoCommonLayout include.
 * invalidateAll sets the visibility bit and invalidates the include; executeBindings then sets the
 * include visible and runs its pending bindings. hasPendingBindings and setLifecycleOwner also
 * consult or forward to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.orange.es.orangetv.R;

/**
 * Binding that only forwards to the included player layout held in promoCommonLayout and forces it
 * visible.
 */
public final class PlayerCommonIncludeBinding extends SearchBarBaseBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  // flag 0 (0x1L): promoCommonLayout
  // flag 1 (0x2L): visibleApi
  public long mDirtyFlags;

  public PlayerCommonIncludeBinding(DataBindingComponent bindingComponent,
      View root, PlayerLayoutBinding searchBar) {
    super(bindingComponent, root, searchBar);
    // Registers the passed include as a child binding of this one.
    setContainedBinding(searchBar);
  }

  static {
    // Sized for two views: the root at index 0, whose include player_common_layout takes index 1.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"player_common_layout"},
            new int[] {1},
            new int[] {R.layout.player_common_layout});
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking and clearing the flags under the lock means a change made during this pass sets a
        // new bit for the next one.
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0;
    }
    // Only bit 0x2 triggers work; bit 0x1, set when the include reports a change, only marks a
    // pass as pending.
    if ((dirtyFlags & 0x2L) != 0) {

      promoCommonLayout.setVisible(Boolean.TRUE);
    }
    executeBindingsOn(promoCommonLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, so a full invalidation reruns the visibility step.
        mDirtyFlags = 0x2L;
    }
    promoCommonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (promoCommonLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeSearchBar((PlayerLayoutBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeSearchBar(PlayerLayoutBinding SearchBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    promoCommonLayout.setLifecycleOwner(lifecycleOwner);
  }
}
