/*
 * Holds a FrameLayout root and the ComposeView found under the epg_compose_view id. bind builds
 * the binding from an inflated view by searching for that child by id and throwing when it is
 * absent, so callers never receive a binding whose composeItemFrame is null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpgBinding  implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeItemFrame;

  public FragmentEpgBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeItemFrame) {
    this.rootView = rootView;
    this.composeItemFrame = composeItemFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentEpgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.epg_compose_view;
            ComposeView epgComposeView = ViewBindings.findChildViewById(rootView, id);
            if (epgComposeView == null) {
                break missingId;
            }
            return new FragmentEpgBinding((FrameLayout) rootView, epgComposeView);
        }
        // getResourceName turns the numeric id into a readable name for the exception message, so
        // the failure is raised at bind time instead of surfacing later as a null view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
