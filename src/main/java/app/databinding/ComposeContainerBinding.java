package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a ComposeView hosted in a ConstraintLayout; there is no data state.
 */
public final class ComposeContainerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ComposeView composeView;

    public ComposeContainerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The host layout is returned as root, not the ComposeView.
        return rootLayout;
    }

    @NonNull
    public static ComposeContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.settings_detail_compose_view;
            ComposeView settingsDetailComposeView = ViewBindings.findChildViewById(rootView, id);
            if (settingsDetailComposeView == null) {
                break missingId;
            }
            return new ComposeContainerBinding((ConstraintLayout) rootView, settingsDetailComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
