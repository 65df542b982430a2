/*
 * Binds a rental card's title and subtitle strings to two TextViews. setVariable sends each value
 * to a private setter, which stores it in the TextPairBindingBase field, raises that value's dirty
 * bit, notifies property listeners and requests a rebind. executeBindings then copies and clears
 * the flags and writes only the texts whose own bit, or the invalidate-all bit, was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class RentalCardBinding extends TextPairBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_see_all_rental_card_view_container, 3);
    sViewsWithIds.put(R.id.item_see_all_rental_content_image, 4);
  }

  public long mDirtyFlags;

  public RentalCardBinding(DataBindingComponent bindingComponent, View root,
      TextView subtitleView, TextView titleView) {
    super(bindingComponent, root, subtitleView, titleView);
  }

  // Variable ids: 35 is the subtitle, 37 the title
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other id leaves both fields untouched and returns false; a value that is neither null
    // nor a String throws ClassCastException at the cast.
    boolean variableSet = true;
      if (37 == variableId) {
        _setTitle((String) variable);
      } else if (35 == variableId) {
        _setSubtitle((String) variable);
      } else  {
        variableSet = false;
      }
    return variableSet;
  }

  private void _setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  private void _setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during this pass
      // raises its bit again and requests another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;

    // 0x5 combines the subtitle bit 0x1 with the invalidate-all bit 0x4. After only _setTitle the
    // flags are 0x2, so 0x2 & 0x5 is 0 and the subtitle is skipped, while 0x2 & 0x6 is 0x2 and the
    // title is written.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  /* flag mapping
      flag 0 (0x1L): subtitle
      flag 1 (0x2L): title
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
