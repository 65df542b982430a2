/*
 * Base binding for a layout with one image and one text label. It keeps both views as final fields
 * and tracks no observable fields. Its static inflate builds the binding from the item_category
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBindingBase extends ViewDataBinding {
  public static final int defaultFlag = 0;

  @NonNull
  public final ImageView itemContentCategoryImage;

  @NonNull
  public final TextView itemContentCategoryName;

  public ImageTextPairBindingBase(DataBindingComponent bindingComponent, View root,
      ImageView itemContentCategoryImage, TextView itemContentCategoryName) {
    super((Object) bindingComponent, root, 0);
    this.itemContentCategoryImage = itemContentCategoryImage;
    this.itemContentCategoryName = itemContentCategoryName;
  }

    @NonNull
    public static ImageTextPairBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding made for the layout, and the return type
        // narrows it to this class. With attachToRoot set to true, the inflated view is added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.item_category, root, attachToRoot);
    }
}
