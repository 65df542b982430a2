/*
 * Builds a highlight card binding from an inflated view. mapBindings walks the view tree into a
 * 15-slot array, and the private constructor casts each slot to its view type and hands eleven
 * views to the parent. The included shadows layout becomes a nested binding. setLifecycleOwner,
 * invalidateAll, executeBindings and hasPendingBindings each forward to that nested binding, so
 * the card and its shadows are rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.component.actions.ComponentActions;

public final class HighlightItemBinding extends HighlightItemBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(1, 
            new String[] {"component_item_shadows"},
            new int[] {2},
            new int[] {R.layout.component_item_shadows});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_highlight_style_background, 3);
    sViewsWithIds.put(R.id.item_highlight_style, 4);
    sViewsWithIds.put(R.id.item_highlight_image, 5);
    sViewsWithIds.put(R.id.item_highlight_title, 6);
    sViewsWithIds.put(R.id.item_highlight_info_layout, 7);
    sViewsWithIds.put(R.id.item_highlight_year, 8);
    sViewsWithIds.put(R.id.item_highlight_pr_level, 9);
    sViewsWithIds.put(R.id.item_highlight_duration, 10);
    sViewsWithIds.put(R.id.item_highlight_description, 11);
    sViewsWithIds.put(R.id.item_highlight_subtitle_1, 12);
    sViewsWithIds.put(R.id.item_highlight_subtitle_2, 13);
    sViewsWithIds.put(R.id.item_highlight_actions, 14);
  }
  @Nullable
  public final GenericBaseBinding shadows;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows the
   * value to 0x1.
   */
  public long mDirtyFlags = -1L;

  public HighlightItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings has to fill the array before the private constructor reads it by index, and the
    // count of 15 has to cover the highest index used, which is 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private HighlightItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ComponentActions) bindings[14], (TextView) bindings[11],
        (TextView) bindings[10], (ImageView) bindings[5], (TextView) bindings[9],
        (TextView) bindings[4], (CardView) bindings[3], (TextView) bindings[12],
        (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[8]);
    ((LinearLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Slot 2 holds the nested binding built for the include rather than a view, which is why it is
    // cast to GenericBaseBinding.
    this.shadows = (GenericBaseBinding) bindings[2];
    setContainedBinding(this.shadows);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    shadows.setLifecycleOwner(lifecycleOwner);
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
    ViewDataBinding.executeBindingsOn(shadows);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    shadows.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The card counts as pending while the nested shadows binding still has work to do, even when
    // the card's own flags are zero.
    if (shadows.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
