package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;

/**
 * View binding with fixed view references and no observed data.
 */
public final class NavigationBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final NavigationComponent navigation;

    public NavigationBinding(@NonNull ConstraintLayout rootLayout, @NonNull NavigationComponent navigation) {
        this.rootLayout = rootLayout;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the ConstraintLayout passed in, not the navigation component.
        return rootLayout;
    }

    @NonNull
    public static NavigationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.my_content_see_all_grid_navigation;
            NavigationComponent myContentSeeAllGridNavigation = ViewBindings.findChildViewById(rootView, id);
            if (myContentSeeAllGridNavigation == null) {
                break missingId;
            }
            return new NavigationBinding((ConstraintLayout) rootView, myContentSeeAllGridNavigation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
