/*
 * Binds a button layout made of a left icon, a text label and a right icon, handing the three
 * views to the ImageTextPairBinding parent. The class holds no data of its own. Its one dirty bit
 * is raised by invalidateAll, cleared by executeBindings and read by hasPendingBindings, and none
 * of these paths writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class ComponentImageTextButtonBinding extends ImageTextPairBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_text_icon_left, 1);
    sViewsWithIds.put(R.id.image_text_label, 2);
    sViewsWithIds.put(R.id.image_text_icon_right, 3);
  }

  public long mDirtyFlags;

  public ComponentImageTextButtonBinding(DataBindingComponent bindingComponent, View root,
      ImageView imageTextIconLeft, ImageView imageTextIconRight,
      TextView imageTextLabel) {
    // The parent takes both icons before the label; the left and right icons share the ImageView
    // type, so swapping them still compiles and wires the wrong icon.
    super(bindingComponent, root, imageTextIconLeft, imageTextIconRight, imageTextLabel);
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
