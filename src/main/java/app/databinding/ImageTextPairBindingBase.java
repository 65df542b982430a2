package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding one image view and one title view, with no observed fields.
 */
public abstract class ImageTextPairBindingBase extends ViewDataBinding {
  public static final int defaultFlag = 0;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  public ImageTextPairBindingBase(DataBindingComponent bindingComponent, View root,
      ImageView imageView, TextView titleView) {
    // A field count of 0 means onFieldChange is never triggered by an observable.
    super((Object) bindingComponent, root, 0);
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
