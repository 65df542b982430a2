/*
 * Abstract data-binding holder for a layout with one action button and one title text. It stores
 * those two views as final fields, and inflate builds an instance from the
 * item_navigation_empty_team layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

  public ButtonTextBinding(DataBindingComponent bindingComponent, View root, Button actionButton,
      TextView itemTitle) {
    // Passes 0 as the local field count, so this holder watches no observable fields.
    super((Object) bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.itemTitle = itemTitle;
  }

  public static final int FLAG_NONE;

  static {
    FLAG_NONE = 0;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView itemTitle;

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding class for this layout. With attachToRoot
        // false, root only supplies layout parameters and the new view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.item_navigation_empty_team, root, attachToRoot);
    }
}
