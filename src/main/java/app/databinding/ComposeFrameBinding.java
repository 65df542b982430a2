package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds a ComposeView inside a ConstraintLayout; it binds no data.
 */
public final class ComposeFrameBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ComposeView composeView;

    public ComposeFrameBinding(@NonNull ConstraintLayout rootLayout, @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Callers attach this root, not the ComposeView itself.
        return rootLayout;
    }

    @NonNull
    public static ComposeFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.settings_compose_view;
            ComposeView settingsComposeView = ViewBindings.findChildViewById(rootView, id);
            if (settingsComposeView == null) {
                break missingId;
            }
            return new ComposeFrameBinding((ConstraintLayout) rootView, settingsComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
