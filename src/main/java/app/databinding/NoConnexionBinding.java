/*
 * Concrete binding for the no-connection layout. The public constructor maps the root's view tree
 * into a three-slot array using sViewsWithIds and hands the toolbar in slot 1 to ToolbarBinding.
 * It then clears the tag of the root LinearLayout in slot 0, tags the root and requests a first
 * bind. It has no variables, so binding only resets a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.component.toolbar.CustomToolbar;

public final class NoConnexionBinding extends ToolbarBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.no_connexion_toolbar, 1);
    sViewsWithIds.put(R.id.no_connexion_frame_layout, 2);
  }

  public NoConnexionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Uses three slots: slot 0 is the root layout and slots 1 and 2 are the ids in sViewsWithIds.
    // No included layouts are passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private NoConnexionBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
    super(bindingComponent, root, (CustomToolbar) boundViews[1]
        );
    ((LinearLayout) boundViews[0]).setTag(null);

    // setRootTag links the root view to this binding before invalidateAll schedules the first
    // bind.
    setRootTag(root);
    invalidateAll();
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
      mDirtyFlags = 1;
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
   * Reports every variable id as set without storing anything.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
