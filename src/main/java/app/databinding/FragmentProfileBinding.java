package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.orange.es.orangetv.R;

/**
 * View binding of layout/fragment_profile, the frame of the profile edition screen.
 */
public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ComposeView fragmentProfileEditionComposeView;

    public FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull ComposeView fragmentProfileEditionComposeView) {
        this.rootView = rootView;
        this.fragmentProfileEditionComposeView = fragmentProfileEditionComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_profile_edition_compose_view;
            ComposeView fragmentProfileEditionComposeView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileEditionComposeView == null) {
                break missingId;
            }
            return new FragmentProfileBinding((FrameLayout) rootView, fragmentProfileEditionComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
