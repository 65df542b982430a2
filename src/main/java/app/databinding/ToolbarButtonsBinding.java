/*
 * Concrete binding for the player toolbar buttons: back, picture-in-picture, cast, subtitles and
 * EPG. The constructor maps the view tree into six slots, passes the buttons to ControlBarBinding,
 * tags the root and requests a first bind. setEnabled stores the value, marks flag 0x1 and
 * requests a rebind. executeBindings then calls BindingAdapters.setVisible on the root layout with
 * the negated value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.mediarouter.app.MediaRouteButton;

import app.navigation.BindingAdapters;

import com.orange.es.orangetv.R;

public final class ToolbarButtonsBinding extends ControlBarBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.button_toolbar_back, 1);
    sViewsWithIds.put(R.id.button_toolbar_pip, 2);
    sViewsWithIds.put(R.id.button_toolbar_cast, 3);
    sViewsWithIds.put(R.id.button_toolbar_subtitles, 4);
    sViewsWithIds.put(R.id.button_toolbar_epg, 5);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public ToolbarButtonsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Uses six slots: slot 0 is the root layout and slots 1 to 5 are the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ToolbarButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order here: the cast button is slot 3 but the third
    // argument, and the EPG button is slot 5 but the fourth argument.
    super(bindingComponent, root, (ImageButton) bindings[1], (MediaRouteButton) bindings[3],
        (Button) bindings[5], (ImageButton) bindings[2], (ImageButton) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setEnabled(@Nullable Boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      // 0x1 is the enabled flag. It is ORed in so that other pending flags stay set.
      mDirtyFlags |= 0x1L;
    }
    // 13 is the id of the enabled binding variable
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so a setEnabled that arrives during binding sets
    // a new flag rather than being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean enabled = mEnabled;
    boolean isEnabledForTraining = false;

    // 0x3 covers enabled (0x1) and invalidate-all (0x2). For example, a null enabled unboxes to
    // false, so isEnabledForTraining is true, while enabled true gives false.
    if ((dirtyFlags & 0x3L) != 0) {
      isEnabledForTraining = !androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setVisible(this.mboundView0, isEnabledForTraining);
    }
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

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces every flag, including the all-ones start value, with 0x2, which the 0x3 mask in
      // executeBindings still matches.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than 13 returns false, telling the caller the variable was not handled.
    if (13 == variableId) {
      // A non-Boolean value throws ClassCastException.
      setEnabled((Boolean) variable);
      return true;
    }
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): enabled
      flag 1 (0x2L): null
    flag mapping end*/
}
