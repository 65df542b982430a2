package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding: it holds the root frame and its Compose host, with no dirty tracking or
 * rebinding.
 */
public final class ComposeFrameBinding4  implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeItemFrame;

  /**
   * Both views are annotated non-null and are stored as given, with no check.
   */
  public ComposeFrameBinding4(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeItemFrame) {
    this.rootView = rootView;
    this.composeItemFrame = composeItemFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
