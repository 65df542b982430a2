/*
 * Abstract base holding the views of a progress item layout (texts, image, progress bar and
 * container) and the bindable item mItem set by subclasses through setItem. A local field count of
 * 0 is passed, so no observable is registered here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import navigation.NavigationLiveProgramVO;

public abstract class ProgressItemBinding extends ViewDataBinding {
  public static final int defaultId;
  @NonNull
  public final TextView durationView;
  @NonNull
  public final ImageView imageView;
  /**
   * Set through setItem by concrete subclasses; bindable so it can take part in property-change
   * notifications.
   */
  @Bindable
  public NavigationLiveProgramVO mItem;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView ratingView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final TextView titleView;

  static {
    defaultId = 0;
  }

  /**
   * Parameter order differs from field order, with the container second and the rating view third;
   * callers must follow this order.
   */
  public ProgressItemBinding(DataBindingComponent bindingComponent, View root,
      TextView durationView, ConstraintLayout container, TextView ratingView, ImageView imageView,
      ProgressBar progressBar, TextView subtitleView, TextView titleView) {
    super((Object) bindingComponent, root, 0);
    this.durationView = durationView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.ratingView = ratingView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable NavigationLiveProgramVO item);
}
