/*
 * Wraps a frame whose child is a compose view, so a screen can host compose content in a view
 * layout. inflate builds the view tree, attaches it if asked, and hands it to bind. bind finds the
 * compose view, or fails at once with that id's resource name when the view is absent.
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
 * Plain view binding without data binding: a frame holding one compose view.
 */
public final class ProfileEditionComposeFrameBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout root;
    @androidx.annotation.NonNull
    public  final androidx.compose.ui.platform.ComposeView fragmentProfileEditionComposeView;
    public ProfileEditionComposeFrameBinding(@androidx.annotation.NonNull android.widget.FrameLayout root,
            @NonNull ComposeView fragmentProfileEditionComposeView) {
        this.root = root;
        this.fragmentProfileEditionComposeView = fragmentProfileEditionComposeView;
    }
    @Override
    @androidx.annotation.NonNull
    public final android.view.View getRoot() {
        // Returns the frame, not the compose view.
        return root;
    }

    @NonNull
    public static ProfileEditionComposeFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_profile_edition_compose_view;
            // findChildViewById searches only the root's children, so a root that is not a view
            // group yields null here and ends in the exception below.
            ComposeView fragmentProfileEditionComposeView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileEditionComposeView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ProfileEditionComposeFrameBinding((FrameLayout) rootView, fragmentProfileEditionComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileEditionComposeFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching still gives the root the parent's layout
        // params; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
