/*
 * Base binding that keeps one child view as contentView and tracks no observable fields; it passes
 * zero as the field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentViewBindingBase extends ViewDataBinding {
  @NonNull
  public final View contentView;

  public ContentViewBindingBase(DataBindingComponent bindingComponent, View root,
      View contentView) {
    super((Object) bindingComponent, root, 0);
    this.contentView = contentView;
  }
}
