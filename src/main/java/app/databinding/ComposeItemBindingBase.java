/*
 * Base type for bindings over a single ComposeView. It holds that view and offers an inflate
 * helper that builds the binding from the item_navigation_slideshow layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeItemBindingBase extends ViewDataBinding {
  public static final int defaultFlag = 0;

  @NonNull
  public final ComposeView composeView;

  public ComposeItemBindingBase(DataBindingComponent bindingComponent, View root,
      ComposeView composeView) {
    // The final zero tells ViewDataBinding that this binding tracks no observable fields, so no
    // field-change listeners are registered for it.
    super((Object) bindingComponent, root, 0);
    this.composeView = composeView;
  }

    @NonNull
    public static ComposeItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_navigation_slideshow, root, attachToRoot);
    }
}
