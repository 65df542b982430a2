/*
 * Binding for a navigation row layout made of a title area, an edit button, several icons and a
 * RecyclerView list. The constructor receives all ten child views and passes them unchanged to the
 * ListScreenBinding parent. The class keeps no data of its own. Its one dirty bit is raised by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, and none of these
 * paths updates a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.es.orangetv.R;

public final class ItemNavigationRowNewBinding extends ListScreenBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot numbers here run in a different order from the constructor's arguments: the list
    // background takes slot 1 but is the ninth view argument.
    sViewsWithIds.put(R.id.item_navigation_row_list_background, 1);
    sViewsWithIds.put(R.id.item_navigation_row_title_layout, 2);
    sViewsWithIds.put(R.id.item_navigation_row_title, 3);
    sViewsWithIds.put(R.id.item_navigation_row_subtitle, 4);
    sViewsWithIds.put(R.id.item_navigation_row_title_image, 5);
    sViewsWithIds.put(R.id.item_navigation_row_show_more, 6);
    sViewsWithIds.put(R.id.item_navigation_row_edit_icon, 7);
    sViewsWithIds.put(R.id.item_navigation_row_cancel_icon, 8);
    sViewsWithIds.put(R.id.item_navigation_row_list, 9);
    sViewsWithIds.put(R.id.item_navigation_row_extra_button, 10);
  }

  public long mDirtyFlags;

  public ItemNavigationRowNewBinding(DataBindingComponent bindingComponent,
      View root, ImageView itemNavigationRowExtraButton,
      ImageView itemNavigationRowCancelIcon, Button itemNavigationRowEditIcon,
      RecyclerView itemNavigationRowList, ImageView itemNavigationRowShowMore,
      ImageView itemNavigationRowTitleImage, TextView itemNavigationRowTitle,
      TextView itemNavigationRowSubtitle,
      ImageView itemNavigationRowListBackground,
      LinearLayoutCompat itemNavigationRowTitleLayout) {
    // The arguments are positional and five of them are ImageViews, so swapping two of them still
    // compiles and leaves the wrong view in the parent's field.
    super(bindingComponent, root, itemNavigationRowExtraButton, itemNavigationRowCancelIcon, itemNavigationRowEditIcon, itemNavigationRowList, itemNavigationRowShowMore, itemNavigationRowTitleImage, itemNavigationRowTitle, itemNavigationRowSubtitle, itemNavigationRowListBackground, itemNavigationRowTitleLayout);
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
