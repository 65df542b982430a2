package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding one action button and its description text, observing no fields.
 */
public abstract class ButtonTextBinding extends ViewDataBinding {

  public ButtonTextBinding(DataBindingComponent bindingComponent, View root, Button actionButton,
      TextView descriptionText) {
    super((Object) bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
  }

  /**
   * Assigned in the static block just below; its value is 0.
   */
  public static final int FLAG_NONE;

  static {
    FLAG_NONE = 0;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionText;
}
