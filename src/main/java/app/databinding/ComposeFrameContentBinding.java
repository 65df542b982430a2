/*
 * Wraps a FrameLayout root and a ComposeView found inside it. bind looks the child up by id and
 * either builds the binding or throws, so a binding it returns never holds a null ComposeView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ComposeFrameContentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup leave early and fall through to one shared error
        // path that names the absent id.
        missingId: {
            id = R.id.scene_compose_view;
            ComposeView sceneComposeView = ViewBindings.findChildViewById(rootView, id);
            if (sceneComposeView == null) {
                break missingId;
            }
            // The root is cast here, so a root that is not a FrameLayout fails with
            // ClassCastException rather than with the missing-id error.
            return new ComposeFrameContentBinding((FrameLayout) rootView, sceneComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
