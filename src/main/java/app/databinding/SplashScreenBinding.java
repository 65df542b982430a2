/*
 * Concrete binding for the splash screen that maps four view ids to slots 1 to 4: the two
 * animations, a progress view and a guideline. It forwards the animation views it is given to its
 * base class. It has no variables, so its bind cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.es.orangetv.R;

public final class SplashScreenBinding extends SplashAnimationsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.splash_animation_1_lottie, 1);
    sViewsWithIds.put(R.id.splash_progress, 2);
    sViewsWithIds.put(R.id.splash_guideline, 3);
    sViewsWithIds.put(R.id.splash_animation_2, 4);
  }
  /**
   * Starts at 0. invalidateAll sets it to 1 and executeBindings resets it to 0.
   */
  public long mDirtyFlags;

  public SplashScreenBinding(DataBindingComponent bindingComponent, View root,
      LottieAnimationView firstAnimation, LottieAnimationView secondAnimation,
      LottieAnimationView thirdAnimation) {
    // The caller supplies the animation views directly; this constructor does not map the view
    // tree itself.
    super(bindingComponent, root, firstAnimation, secondAnimation, thirdAnimation);
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for every id and keeps no value.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
