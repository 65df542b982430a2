/*
 * Abstract data-binding base that exposes a layout's ConstraintLayout root and a separator view to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View separator;

  public ConstraintBaseBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, View separator) {
    // Zero observed local fields: this base watches no included layout or observable object.
    super((Object) bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.separator = separator;
  }
}
