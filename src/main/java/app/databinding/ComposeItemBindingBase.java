package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that wrap a single ComposeView and observe no fields.
 */
public abstract class ComposeItemBindingBase extends ViewDataBinding {
  public static final int defaultFlag = 0;

  @NonNull
  public final ComposeView composeItem;

  public ComposeItemBindingBase(DataBindingComponent bindingComponent, View root,
      ComposeView composeItem) {
    // A local field count of 0 means this binding never observes any field.
    super((Object) bindingComponent, root, 0);
    this.composeItem = composeItem;
  }
}
