package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;

/**
 * View binding for a navigation entry with an image, an icon and a nested component.
 */
public final class NavigationImageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ImageView myContentsSeeAllCancelButton;

    @NonNull public final ImageView myContentsSeeAllEditButton;

    @NonNull public final NavigationComponent navigation;

    /**
     * All four views are required non-null and stay fixed after construction.
     */
    public NavigationImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView myContentsSeeAllCancelButton,
        @NonNull ImageView myContentsSeeAllEditButton, @NonNull NavigationComponent navigation) {
        this.rootLayout = rootLayout;
        this.myContentsSeeAllCancelButton = myContentsSeeAllCancelButton;
        this.myContentsSeeAllEditButton = myContentsSeeAllEditButton;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root layout is returned, not the navigation component.
        return rootLayout;
    }

    @NonNull
    public static NavigationImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.my_contents_see_all_cancel_button;
            ImageView myContentsSeeAllCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (myContentsSeeAllCancelButton == null) {
                break missingId;
            }
            id = R.id.my_contents_see_all_edit_button;
            ImageView myContentsSeeAllEditButton = ViewBindings.findChildViewById(rootView, id);
            if (myContentsSeeAllEditButton == null) {
                break missingId;
            }
            id = R.id.my_contents_see_all_navigation;
            NavigationComponent myContentsSeeAllNavigation = ViewBindings.findChildViewById(rootView, id);
            if (myContentsSeeAllNavigation == null) {
                break missingId;
            }
            return new NavigationImageBinding((ConstraintLayout) rootView, myContentsSeeAllCancelButton, myContentsSeeAllEditButton, myContentsSeeAllNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
