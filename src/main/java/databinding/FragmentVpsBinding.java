/*
 * Holds the typed reference to the Compose host of the detail screen's layout. inflate builds the
 * tree unattached, adds it to the parent when asked, then calls bind, which finds the one required
 * ComposeView by id or throws naming it.
 */
package databinding;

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
 * View binding of layout/fragment_vps, the frame of the content detail screen.
 */
public final class FragmentVpsBinding implements ViewBinding {
    /**
     * bind casts the view it is given to FrameLayout, so a layout with a different root type fails
     * with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ComposeView fragmentNewVpsComposeView;

    public FragmentVpsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView fragmentNewVpsComposeView) {
        this.rootView = rootView;
        this.fragmentNewVpsComposeView = fragmentNewVpsComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_vps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVpsBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view the block has a single break, and id still holds the id that
        // was looked up, which the message reports.
        missingId: {
            id = R.id.fragment_new_vps_compose_view;
            ComposeView fragmentNewVpsComposeView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewVpsComposeView == null) {
                break missingId;
            }
            return new FragmentVpsBinding((FrameLayout) rootView, fragmentNewVpsComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
