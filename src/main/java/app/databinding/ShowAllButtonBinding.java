/*
 * Binding for a show-all button with no variables: invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings only clears that bit. The container and local field count are passed
 * straight to ContentBaseBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class ShowAllButtonBinding extends ContentBaseBinding {

  /**
   * One entry, mapping the button text's resource id to index 1.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.item_show_all_u7d_text, 1);
  }

  public long mDirtyFlags = 0;

  public ShowAllButtonBinding(Object container, View root, int localFieldCount) {
    super(container, root, localFieldCount
    );
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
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

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
  flag 0 (0x1L): null
  flag mapping end*/
}
