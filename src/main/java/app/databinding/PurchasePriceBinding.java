/*
 * Binding for a purchase price section that has no variables and writes nothing to its views.
 * executeBindings only clears the dirty flags, so the texts come from the layout or from other
 * code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class PurchasePriceBinding extends SectionBinding {

  /**
   * Maps view resource ids to indexes 1 to 5 of the mapped view array.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.purchase_title_text, 1);
    viewIds.put(R.id.purchase_separator, 2);
    viewIds.put(R.id.purchase_old_price_text, 3);
    viewIds.put(R.id.purchase_strike_through, 4);
    viewIds.put(R.id.purchase_price_text, 5);
  }

  /**
   * Starts at 0; only invalidateAll sets bit 0x1, and no pass reads it.
   */
  public long mDirtyFlags = 0;

  public PurchasePriceBinding(DataBindingComponent bindingComponent, View root, TextView sectionLabelView, TextView sectionDescriptionView, View topDivider, View bottomDivider, TextView sectionHeader) {
    super(bindingComponent, root, sectionLabelView, sectionDescriptionView, topDivider, bottomDivider, sectionHeader);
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

  /**
   * Clears the flags under the lock and updates no view.
   */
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
