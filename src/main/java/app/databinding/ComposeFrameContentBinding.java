package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes a FrameLayout root and the ComposeView inside it.
 */
public final class ComposeFrameContentBinding  implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeFrameContent;

  public ComposeFrameContentBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeFrameContent) {
    this.rootView = rootView;
    this.composeFrameContent = composeFrameContent;
  }

  /**
   * Returns the frame itself, which callers attach to or detach from the hierarchy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
