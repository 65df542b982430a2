/*
 * Binding for a navigation scene made of a NavigationComponent of rows, an empty-results message
 * and an included loading layout whose binding it nests. The loading binding is registered as the
 * one observed local field, so its changes arrive through onFieldChange and set dirty bit 0x1.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each pass through to
 * the loading binding as well as handling this binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;

public final class SceneNavigationBinding extends SceneNavigationBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The loading layout is included under the root view at slot 0 and its binding occupies slot
    // 1, while the rows and message views take slots 2 and 3.
    sIncludes.setIncludes(0, 
            new String[] {"component_loading"},
            new int[] {1},
            new int[] {R.layout.component_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scene_navigation_rows, 2);
    sViewsWithIds.put(R.id.scene_empty_results_message, 3);
  }

  public long mDirtyFlags;

  public SceneNavigationBinding(DataBindingComponent bindingComponent, View root,
      TextView sceneEmptyResultsMessage, NavigationComponent sceneNavigationRows,
      LoadingBinding sl) {
    super(bindingComponent, root, sceneEmptyResultsMessage, sceneNavigationRows, sl);
    setContainedBinding(sl);
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the only tracked field, which matches the count of 1 that the base
            // class passes to ViewDataBinding; any other id returns false.
            return onChangeLoadingBinding((LoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingBinding(LoadingBinding LoadingBinding, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for a change of the whole included binding
      case 0: {
        synchronized(this) {
            // Returning true tells ViewDataBinding that the change matters, so it requests a
            // rebind; the bit records that the loading binding changed.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(loadingBinding);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Uses 0x2, the invalidate-all bit, which leaves 0x1 to mean a change reported by the
        // loading binding.
        mDirtyFlags = 0x2L;
    }
    loadingBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): loadingBinding
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
