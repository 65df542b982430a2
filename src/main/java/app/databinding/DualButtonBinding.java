/*
 * Abstract binding holder that exposes two buttons of a layout as final fields. It declares no
 * variables or binding logic of its own and passes a local field count of 0, so nothing is
 * observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {

  public DualButtonBinding(DataBindingComponent bindingComponent, View root, Button firstButton,
      Button secondButton) {
    super((Object) bindingComponent, root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;
}
