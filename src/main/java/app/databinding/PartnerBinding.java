/*
 * Concrete binding for the partner layout that maps its switch id and text view id to slots 1 and
 * 2. It has no variables, so its bind cycle only sets and clears a dirty flag under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class PartnerBinding extends SimpleBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.partner_switch, 1);
    sViewsWithIds.put(R.id.partner_textview, 2);
  }
  /**
   * Nonzero while a rebind is pending. invalidateAll sets it to 1 and executeBindings clears it.
   */
  public long mDirtyFlags;

  public PartnerBinding(Object bindingComponent, View root, int localFieldCount) {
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
   * Returns true for any id and keeps no value.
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
