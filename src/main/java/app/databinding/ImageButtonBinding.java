/*
 * Holds a ConstraintLayout root and the close ImageButton inside it. getRoot exposes that root, so
 * the pair can be used wherever a ViewBinding is expected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButtonCloseButton;

  public ImageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButtonCloseButton) {
    this.rootView = rootView;
    this.imageButtonCloseButton = imageButtonCloseButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
