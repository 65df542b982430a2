/*
 * Abstract data-binding base that keeps the bound layout's single button in actionButton and
 * observes no fields, since its constructor passes 0 local fields to ViewDataBinding; NONE is
 * fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final Button actionButton;

  static {
    NONE = 0;
  }

  public ButtonBaseBinding(DataBindingComponent bindingComponent, View root,
      Button actionButton) {
    super((Object) bindingComponent, root, 0);
    this.actionButton = actionButton;
  }
}
