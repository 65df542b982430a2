/*
 * Pairs a frame root with the compose view it holds, giving a screen one object through which to
 * host compose content in a view layout. The fields are set only through the constructor or
 * through bind, which inflate calls after building the tree and, if asked, attaching it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

/**
 * Plain view binding holding a frame layout root and the compose view inside it.
 */
public final class ProfileSelectionComposeFrameBinding implements ViewBinding {
    @NonNull
    public final ComposeView fragmentProfileSelectionComposeView;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Both views are stored as given; nothing is checked for null here.
     */
    public ProfileSelectionComposeFrameBinding(@NonNull FrameLayout rootView, @NonNull ComposeView fragmentProfileSelectionComposeView) {
        this.rootView = rootView;
        this.fragmentProfileSelectionComposeView = fragmentProfileSelectionComposeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileSelectionComposeFrameBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id last tried, so after a break the message below carries the full resource
        // name of the view that was not found.
        missingId: {
            id = R.id.fragment_profile_selection_compose_view;
            ComposeView fragmentProfileSelectionComposeView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileSelectionComposeView == null) {
                break missingId;
            }
            // Reached only when the view was found; a root that is not a FrameLayout still fails
            // here with ClassCastException.
            return new ProfileSelectionComposeFrameBinding((FrameLayout) rootView, fragmentProfileSelectionComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileSelectionComposeFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_presentation_profile, parent, false);
        // addView on a null parent throws, so callers passing attachToParent true must supply a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
