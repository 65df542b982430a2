/*
 * Binding for a video-on-demand info screen that sets no data itself and only manages one included
 * shadows layout. The constructor maps 34 slots, keeps the included binding from slot 1 as a
 * contained binding, clears the root's tag and calls invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * the included one, so both are invalidated, checked and rebound as a unit. The views listed in
 * viewIds are located during mapping but not kept as fields here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class VodPlayerInfoBinding extends BaseBinding {

  /**
   * The include sits in slot 0, the root ConstraintLayout, and its binding lands in slot 1.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(34);
  /**
   * Maps view resource ids to slots 2 to 33, covering the background, titles, metadata, main
   * buttons and small action buttons.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    includes.setIncludes(0, new String[] {"component_item_shadows"}, new int[] {1}, new int[] {com.orange.es.orangetv.R.layout.component_item_shadows});
    viewIds.put(com.orange.es.orangetv.R.id.vps_background_image, 2);
    viewIds.put(com.orange.es.orangetv.R.id.vps_provider_logo, 3);
    viewIds.put(com.orange.es.orangetv.R.id.vps_info, 4);
    viewIds.put(com.orange.es.orangetv.R.id.vps_title, 5);
    viewIds.put(com.orange.es.orangetv.R.id.vps_title_image, 6);
    viewIds.put(com.orange.es.orangetv.R.id.vps_rating_logo, 7);
    viewIds.put(com.orange.es.orangetv.R.id.vps_rating, 8);
    viewIds.put(com.orange.es.orangetv.R.id.vps_year, 9);
    viewIds.put(com.orange.es.orangetv.R.id.vps_parental, 10);
    viewIds.put(com.orange.es.orangetv.R.id.vps_duration, 11);
    viewIds.put(com.orange.es.orangetv.R.id.vps_series_info, 12);
    viewIds.put(com.orange.es.orangetv.R.id.vps_category_list, 13);
    viewIds.put(com.orange.es.orangetv.R.id.vps_short_description, 14);
    viewIds.put(com.orange.es.orangetv.R.id.vps_lang_sub_container, 15);
    viewIds.put(com.orange.es.orangetv.R.id.vps_short_language, 16);
    viewIds.put(com.orange.es.orangetv.R.id.vps_short_subtitle, 17);
    viewIds.put(com.orange.es.orangetv.R.id.vps_buttons, 18);
    viewIds.put(com.orange.es.orangetv.R.id.vps_play, 19);
    viewIds.put(com.orange.es.orangetv.R.id.vps_continue, 20);
    viewIds.put(com.orange.es.orangetv.R.id.vps_rent, 21);
    viewIds.put(com.orange.es.orangetv.R.id.vps_purchase, 22);
    viewIds.put(com.orange.es.orangetv.R.id.vps_subscribe, 23);
    viewIds.put(com.orange.es.orangetv.R.id.vps_more_options, 24);
    viewIds.put(com.orange.es.orangetv.R.id.vps_catalogue_tablet, 25);
    viewIds.put(com.orange.es.orangetv.R.id.vps_small_buttons, 26);
    viewIds.put(com.orange.es.orangetv.R.id.vps_trailer, 27);
    viewIds.put(com.orange.es.orangetv.R.id.vps_fav, 28);
    viewIds.put(com.orange.es.orangetv.R.id.vps_download, 29);
    viewIds.put(com.orange.es.orangetv.R.id.vps_like, 30);
    viewIds.put(com.orange.es.orangetv.R.id.vps_dislike, 31);
    viewIds.put(com.orange.es.orangetv.R.id.vps_share, 32);
    viewIds.put(com.orange.es.orangetv.R.id.vps_rate, 33);
  }

  /**
   * Every forwarding method below dereferences this without a null check.
   */
  @Nullable
  public final GenericBaseBinding includedBinding;

  public VodPlayerInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    // The 34 slots cover indexes 0 to 33, matching the size given to includes and the highest
    // index in viewIds.
    Object[] bindings = mapBindings(bindingComponent, root, 34, includes, viewIds);
    this.includedBinding = (GenericBaseBinding) bindings[1];
    // Registering it as contained ties the included layout to this binding for rebinding.
    setContainedBinding(this.includedBinding);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // mDirtyFlags is all ones from its initializer at this point; invalidateAll narrows it to 0x1
    // and invalidates the included binding.
    invalidateAll();
  }

  /**
   * Marks both this binding and the included one, then requests one rebind.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  /**
   * True when this binding's flags are set or the included binding has work pending; false only
   * when both are clear.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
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
   * Passes the same owner to the included binding so both use one lifecycle.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * No field is registered, so every change is reported as no change.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears its own flags under the lock, then binds the included layout in the same pass, since
   * this binding has no views of its own to update.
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
