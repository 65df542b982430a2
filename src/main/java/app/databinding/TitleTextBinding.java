package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TextViewModel;

/**
 * Base for a layout with one title text view and a bindable view model. Subclasses supply the
 * actual binding logic.
 */
public abstract class TitleTextBinding extends ViewDataBinding {

  @Bindable
  public TextViewModel viewModel;
  @NonNull
  public final TextView titleText;

  public TitleTextBinding(DataBindingComponent bindingComponent, View root, TextView titleText) {
    // The 0 means the layout registers no observable local fields.
    super((Object) bindingComponent, root, 0);
    this.titleText = titleText;
  }
}
