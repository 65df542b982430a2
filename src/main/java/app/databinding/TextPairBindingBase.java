/*
 * Base binding that holds a subtitle TextView and a title TextView plus the two strings shown in
 * them. Subclasses write those strings and copy them into the views during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public String subtitle;

  @Bindable
  public String title;

  public TextPairBindingBase(DataBindingComponent bindingComponent, View root,
      TextView subtitleView, TextView titleView) {
    super((Object) bindingComponent, root, 0);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
