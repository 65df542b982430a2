/*
 * Binding for a slideshow item that sets no data itself and only drives one included shadows
 * layout. The constructor maps eleven slots, stores the included binding from slot 2 and registers
 * it as contained, then calls invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all forward to the included binding, so the pair is invalidated, queried and
 * rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class SlideshowItemBinding extends BaseBinding2 {

  /**
   * Slot 1, the inner ConstraintLayout, hosts the component_item_shadows include whose binding
   * lands in slot 2.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
  /**
   * Maps view resource ids to slots 3 to 10; these views are found but not kept as fields.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    includes.setIncludes(1, new String[] {"component_item_shadows"}, new int[] {2}, new int[] {com.orange.es.orangetv.R.layout.component_item_shadows});
    viewIds.put(com.orange.es.orangetv.R.id.item_slideshow_image, 3);
    viewIds.put(com.orange.es.orangetv.R.id.item_slideshow_title, 4);
    viewIds.put(com.orange.es.orangetv.R.id.item_slideshow_title_treatment, 5);
    viewIds.put(com.orange.es.orangetv.R.id.item_slideshow_info_container, 6);
    viewIds.put(com.orange.es.orangetv.R.id.item_slideshow_year, 7);
    viewIds.put(com.orange.es.orangetv.R.id.item_slideshow_pr_level, 8);
    viewIds.put(com.orange.es.orangetv.R.id.item_slideshow_duration, 9);
    viewIds.put(com.orange.es.orangetv.R.id.item_slideshow_action_list, 10);
  }

  /**
   * Every forwarding method dereferences this without a null check.
   */
  @Nullable
  public final GenericBaseBinding includedBinding;

  public SlideshowItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    // Eleven slots cover indexes 0 to 10, matching the sizes given to includes and the highest
    // index in viewIds.
    Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIds);
    this.includedBinding = (GenericBaseBinding) bindings[2];
    // Registering the included binding as contained ties it to this binding, so they are rebound
    // together.
    setContainedBinding(this.includedBinding);
    ((LinearLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    setRootTag(root);
    // mDirtyFlags is all ones from its initializer when this runs, and invalidateAll narrows it to
    // 0x1 and also invalidates the included binding.
    invalidateAll();
  }

  /**
   * The included binding is invalidated too, so one call marks both layouts for a full rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work from the included layout even when this binding's own flags are clear.
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Accepts any id and stores nothing, always returning true.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  /**
   * The included binding gets the same owner, so both bindings use one lifecycle.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Own flags are cleared first; then executeBindingsOn binds the included layout in the same
   * pass.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(includedBinding);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): null
  flag mapping end*/
}
