package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;

/**
 * View binding for a navigation entry with an image, an icon and a nested component.
 */
public final class NavigationImageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ImageView imageView;

    @NonNull public final ImageView iconView;

    @NonNull public final NavigationComponent navigation;

    /**
     * All four views are required non-null and stay fixed after construction.
     */
    public NavigationImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
        @NonNull ImageView iconView, @NonNull NavigationComponent navigation) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.iconView = iconView;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root layout is returned, not the navigation component.
        return rootLayout;
    }
}
