/*
 * Concrete binding for a small slideshow item that registers six view ids but binds no data: its
 * dirty flag only tracks invalidateAll, executeBindings just clears it, and setVariable accepts
 * every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class ItemSmallSlideshowBindingImpl extends SlideshowItemBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Built once at class load; keys are view ids and values are the indexes 1 to 6 assigned to
    // those views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_small_slideshow_image, 1);
    sViewsWithIds.put(R.id.item_small_slideshow_title, 2);
    sViewsWithIds.put(R.id.item_small_slideshow_info_layout, 3);
    sViewsWithIds.put(R.id.item_small_slideshow_year, 4);
    sViewsWithIds.put(R.id.item_small_slideshow_pr_level, 5);
    sViewsWithIds.put(R.id.item_small_slideshow_duration, 6);
  }

  public ItemSmallSlideshowBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView itemSmallSlideshowTitle, ImageView itemSmallSlideshowImage,
      TextView itemSmallSlideshowYear, TextView itemSmallSlideshowPrLevel,
      TextView itemSmallSlideshowDuration) {
    // Five of the six mapped views are forwarded; the info layout at index 3 is not passed to the
    // base.
    super(bindingComponent, root, itemSmallSlideshowTitle, itemSmallSlideshowImage, itemSmallSlideshowYear, itemSmallSlideshowPrLevel, itemSmallSlideshowDuration);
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
      // Bit 1 keeps hasPendingBindings true until executeBindings clears it.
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
    // True for any id, although the value is not stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
