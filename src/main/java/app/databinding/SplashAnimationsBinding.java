/*
 * Abstract binding holder that exposes the first and second animation views of the splash layout
 * as final fields. It has no observed local fields and no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashAnimationsBinding extends ViewDataBinding {

  public SplashAnimationsBinding(DataBindingComponent bindingComponent, View root,
      LottieAnimationView firstAnimation, LottieAnimationView secondAnimation,
      LottieAnimationView thirdAnimation) {
    super((Object) bindingComponent, root, 0);
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
  }

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;
}
