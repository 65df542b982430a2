/*
 * Base binding that holds the scene's title TextView, its NavigationComponent and the nested
 * LoadingBinding, all assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;

public abstract class SceneNavigationBindingBase extends ViewDataBinding {
  public static final int defaultFlag = 0;

  @NonNull
  public final LoadingBinding loadingBinding;

  @NonNull
  public final NavigationComponent navigationComponent;

  @NonNull
  public final TextView titleView;

  public SceneNavigationBindingBase(DataBindingComponent bindingComponent, View root,
      TextView titleView, NavigationComponent navigationComponent, LoadingBinding loadingBinding) {
    // The count of 1 reserves one observed local field, which the subclass uses for the loading
    // binding as local field id 0.
    super((Object) bindingComponent, root, 1);
    this.titleView = titleView;
    this.navigationComponent = navigationComponent;
    this.loadingBinding = loadingBinding;
  }
}
