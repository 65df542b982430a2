/*
 * Abstract binding holder for a settings row. It keeps the close and info buttons, the switch, the
 * title, subtitle and description texts, the container and the divider. It also has a bindable
 * SettingsRowVO model for binding code to use. A local field count of 0 means no observable fields
 * are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.SettingsRowVO;

public abstract class SettingsItemBinding extends ViewDataBinding {

  public SettingsItemBinding(DataBindingComponent bindingComponent, View root, ImageButton closeButton,
      ConstraintLayout container, View divider, ImageButton infoButton, Switch toggle, TextView title,
      TextView subtitle, TextView description) {
    super((Object) bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.container = container;
    this.divider = divider;
    this.infoButton = infoButton;
    this.toggle = toggle;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @NonNull
  public final ImageButton closeButton;

  /**
   * Starts null, and nothing in this class sets it.
   */
  @Bindable
  public SettingsRowVO mModel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;
}
