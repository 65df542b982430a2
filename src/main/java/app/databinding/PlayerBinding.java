/*
 * Concrete binding for the player screen. The public constructor maps the view tree into 17 slots,
 * with the included toolbar layout in slot 2, and passes the typed views to PlayerLayoutBinding.
 * Setting the visible variable marks flag 0x4 and requests a rebind. executeBindings then drives
 * the view in slot 1 with the negated value, passes visible to the toolbar's setEnabled, and runs
 * the toolbar's own bindings. invalidateAll and hasPendingBindings also reach into the toolbar, so
 * the two bind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.navigation.ActionListModel;
import app.navigation.BindingAdapters;

import com.orange.es.orangetv.R;
import com.telvanex.voplayer.VOSurfaceView;

public final class PlayerBinding extends PlayerLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Uses seventeen slots: slot 0 is the root, slot 1 is the view driven by mVisible, slot 2 is
    // the included toolbar, and slots 3 to 16 are the ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The toolbar layout is included under the root (index 0) and stored in slot 2. Its binding is
    // what PlayerLayoutBinding receives as toolbar.
    sIncludes.setIncludes(0, 
        new String[] {"component_player_toolbar"},
        new int[] {2},
        new int[] {R.layout.component_player_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_toolbar_back_ads, 3);
    sViewsWithIds.put(R.id.ads_label_card, 4);
    sViewsWithIds.put(R.id.ads_label_text, 5);
    sViewsWithIds.put(R.id.player_video_surface, 6);
    sViewsWithIds.put(R.id.image_preview_zapping_transition, 7);
    sViewsWithIds.put(R.id.rewind_view, 8);
    sViewsWithIds.put(R.id.rewind_time_hint, 9);
    sViewsWithIds.put(R.id.forward_view, 10);
    sViewsWithIds.put(R.id.forward_time_hint, 11);
    sViewsWithIds.put(R.id.player_pause_btn, 12);
    sViewsWithIds.put(R.id.player_play_btn, 13);
    sViewsWithIds.put(R.id.player_forward_btn, 14);
    sViewsWithIds.put(R.id.player_rewind_btn, 15);
    sViewsWithIds.put(R.id.player_guideline_top, 16);
  }
  @NonNull
  public final View mboundView1;

  public PlayerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match sViewsWithIds; for example, the ads card is slot 4 and the video
    // surface is slot 6. A mismatch makes these casts fail at runtime.
    super(bindingComponent, root, (CardView) bindings[4], (TextView) bindings[5],
        (ImageButton) bindings[3], (TextView) bindings[11], (View) bindings[10],
        (ImageView) bindings[7], (ImageButton) bindings[14], (ImageButton) bindings[12],
        (ImageButton) bindings[13], (ImageButton) bindings[15], (ControlBarBinding) bindings[2],
        (VOSurfaceView) bindings[6], (TextView) bindings[9], (View) bindings[8]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the toolbar as a binding contained in this one, so it is handled as part of this
    // binding when rebinding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the view model variable id, 13 the visible variable id
    if (24 == variableId) {
      // The value is only stored here; no dirty flag is set for it.
      this.mViewModel = (ActionListModel) variable;
    }
    else if (13 == variableId) {
      // A non-Boolean value here throws ClassCastException.
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      // 0x4 is the visible flag. It is ORed in so that any flags already pending stay set.
      mDirtyFlags |= 0x4L;
    }
    // 13 is the visible variable id, the same one setVariable checks.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Flags are read and cleared in one locked step. A change made during binding then sets a
    // fresh flag and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = mVisible;
    boolean visibleForTrainingForTraining = false;

    // 0xc covers the visible flag 0x4 and the invalidate-all flag 0x8. For example, after
    // invalidateAll dirtyFlags is 0x8, and 0x8 & 0xc is nonzero, so both updates run. A
    // toolbar-only change (0x1) gives 0x1 & 0xc = 0 and skips them.
    if ((dirtyFlags & 0xcL) != 0) {
      // safeUnbox turns a null visible into false, so null gives visibleForTrainingForTraining =
      // true.
      visibleForTrainingForTraining = !ViewDataBinding.safeUnbox(visible);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setVisible(this.mboundView1, visibleForTrainingForTraining);
      // The boxed value goes to the toolbar unchanged, even when it is null.
      this.toolbar.setEnabled(visible);
    }
    // Runs the toolbar's pending bindings on every pass, whatever this binding's own flags are.
    executeBindingsOn(toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar counts as pending here too.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces all flags with 0x8 alone, which executeBindings matches under its 0xc mask.
      mDirtyFlags = 0x8L;
    }
    // Invalidates the toolbar as well, so both rebind together.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar, and only its field id 0 sets flag 0x1. Returning true tells
    // the base class to schedule a rebind.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same lifecycle owner as this screen binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 2 (0x4L): visible
      flag 3 (0x8L): null
    flag mapping end*/
}
