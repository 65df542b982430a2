/*
 * Concrete binding for a vertical content card layout. It maps eight view ids to slots 1 to 8: the
 * card view, image, delete background, delete button, price, subscription label, title and
 * subtitle. It holds no variables, so its bind cycle only raises and clears a dirty flag under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class VerticalItemBinding extends ContentBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_content_vertical_cardview, 1);
    sViewsWithIds.put(R.id.item_content_vertical_image, 2);
    sViewsWithIds.put(R.id.item_content_vertical_delete_background, 3);
    sViewsWithIds.put(R.id.item_content_vertical_delete_button, 4);
    sViewsWithIds.put(R.id.item_content_vertical_price, 5);
    sViewsWithIds.put(R.id.item_content_vertical_subscription, 6);
    sViewsWithIds.put(R.id.item_content_vertical_title, 7);
    sViewsWithIds.put(R.id.item_content_vertical_sub_title, 8);
  }
  /**
   * Zero when nothing is pending. invalidateAll sets it to 1 and executeBindings clears it.
   */
  public long mDirtyFlags;

  public VerticalItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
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
    // Called after the flag is set, so the scheduled pass finds the binding pending.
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
   * Returns true for every id without keeping the value.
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

}
