package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;

/**
 * View binding for a navigation item: layout, texts, image and a nested navigation component.
 */
public final class NavigationItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final LinearLayout contentLayout;

    @NonNull public final TextView titleView;

    @NonNull public final TextView subtitleView;

    @NonNull public final NavigationComponent navigation;

    @NonNull public final ImageView imageView;

    @NonNull public final TextView descriptionView;

    /**
     * Every reference must be non-null; the fields are final, so they are never swapped after
     * construction.
     */
    public NavigationItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout contentLayout,
        @NonNull TextView titleView, @NonNull TextView subtitleView,
        @NonNull NavigationComponent navigation, @NonNull ImageView imageView,
        @NonNull TextView descriptionView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.navigation = navigation;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The ConstraintLayout is the root; contentLayout sits under it.
        return rootLayout;
    }
}
