package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.es.orangetv.presentation.view.component.navigation.NavigationComponent;

/**
 * View binding for the search screen; it only holds view references and has no rebind logic.
 */
public final class SearchScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView headerText;
    @NonNull
    public final SwitchCompat enableSwitch;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    /**
     * NavigationComponent is a custom view in the app; the binding only stores the reference.
     */
    @NonNull
    public final NavigationComponent navigation;
    @NonNull
    public final TextView countText;
    @NonNull
    public final SearchView searchView;

    /**
     * Views are taken in layout order, which differs from the alphabetical order some other
     * bindings use; callers must match this signature exactly.
     */
    public SearchScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView headerText, @NonNull SwitchCompat enableSwitch, @NonNull TextView emptyText, @NonNull View separator, @NonNull TextView footerText, @NonNull RecyclerView resultList, @NonNull LottieAnimationView loadingAnimation, @NonNull NavigationComponent navigation, @NonNull TextView countText, @NonNull SearchView searchView) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.enableSwitch = enableSwitch;
        this.emptyText = emptyText;
        this.separator = separator;
        this.footerText = footerText;
        this.resultList = resultList;
        this.loadingAnimation = loadingAnimation;
        this.navigation = navigation;
        this.countText = countText;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the outer constraint layout, which callers pass to setContentView or return
        // from onCreateView.
        return rootLayout;
    }
}
