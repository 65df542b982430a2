/*
 * Concrete binding for the consent layout that maps its header, title, switch and footer ids to
 * slots 1 to 4 in sViewsWithIds. It has no variables, so its bind cycle only sets and clears a
 * dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class ConsentBinding extends ContentBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.consent_header_textview, 1);
    sViewsWithIds.put(R.id.consent_title, 2);
    sViewsWithIds.put(R.id.child_switch, 3);
    sViewsWithIds.put(R.id.consent_footer_textview, 4);
  }
  /**
   * Zero means no bind is pending. invalidateAll sets it to 1 and executeBindings resets it to 0,
   * and both writes happen under the instance lock.
   */
  public long mDirtyFlags;

  public ConsentBinding(Object bindingComponent, View root, int localFieldCount) {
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
   * Returns true for every variable id without keeping the value.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are watched, so a field change never marks this binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
