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
 * View binding of layout/fragment_presentation_profile, the frame of the profile selection screen.
 */
public final class FragmentPresentationProfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ComposeView fragmentProfileSelectionComposeView;

    public FragmentPresentationProfileBinding(@NonNull FrameLayout rootView, @NonNull ComposeView fragmentProfileSelectionComposeView) {
        this.rootView = rootView;
        this.fragmentProfileSelectionComposeView = fragmentProfileSelectionComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPresentationProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_presentation_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPresentationProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_profile_selection_compose_view;
            ComposeView fragmentProfileSelectionComposeView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileSelectionComposeView == null) {
                break missingId;
            }
            return new FragmentPresentationProfileBinding((FrameLayout) rootView, fragmentProfileSelectionComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
