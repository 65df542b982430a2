/*
 * Binding for a menu item layout that keeps one child view, the line, as contentView through
 * ContentViewBindingBase. sViewsWithIds assigns slots to both the text id and the line id, and the
 * constructor takes only the line view. The single dirty bit is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, and none of these writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class TvMenuItemBinding extends ContentViewBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_tv_menu_text, 1);
    sViewsWithIds.put(R.id.item_tv_menu_line, 2);
  }

  public long mDirtyFlags;

  public TvMenuItemBinding(DataBindingComponent bindingComponent, View root,
      View itemTvMenuLine) {
    super(bindingComponent, root, itemTvMenuLine);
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
