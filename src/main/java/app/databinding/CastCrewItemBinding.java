/*
 * Binds a two-view item layout, an image and a name label, by handing both views to the
 * ImageTextBinding parent and tracking only whether a rebind is pending. invalidateAll raises the
 * single dirty bit and schedules a rebind. executeBindings clears that bit without touching either
 * view, and hasPendingBindings reports whether the bit is still set between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class CastCrewItemBinding extends ImageTextBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_cast_crew_image, 1);
    sViewsWithIds.put(R.id.item_cast_crew_name, 2);
  }

  /**
   * Bit 0x1 means a full rebind is pending and zero means nothing is pending; every read and write
   * happens under this instance's monitor, so a bit set on one thread is seen on another.
   */
  public long mDirtyFlags;

  public CastCrewItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView itemCastCrewImage, TextView itemCastCrewName) {
    super(bindingComponent, root, itemCastCrewImage, itemCastCrewName);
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
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
}
