/*
 * A view binding for a search screen layout that stores a ConstraintLayout root and ten child
 * views passed in by the caller, and returns the root from getRoot. It keeps no state beyond these
 * final references and has no binding logic. Any listener, adapter or visibility change is made by
 * the code that owns the instance.
 */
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

public final class SearchScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView fragmentSearchDownloadLabel;
    @NonNull
    public final SwitchCompat fragmentSearchDownloadSwitch;
    @NonNull
    public final TextView fragmentSearchEmptyContentText;
    /**
     * Because this is typed as a plain View, only generic View calls are available on the
     * container without a cast.
     */
    @NonNull
    public final View fragmentSearchEmptyResultContainer;
    @NonNull
    public final TextView fragmentSearchEmptyResultText;
    @NonNull
    public final RecyclerView fragmentSearchFilterList;
    @NonNull
    public final LottieAnimationView fragmentSearchLoadingAnimation;
    /**
     * Typed as NavigationComponent rather than RecyclerView, unlike the filter list above.
     */
    @NonNull
    public final NavigationComponent fragmentSearchResultList;
    @NonNull
    public final TextView fragmentSearchResultsText;
    @NonNull
    public final SearchView fragmentSearchSearchView;

    /**
     * Arguments are stored in the order given. Swapping two of the same type, such as two of the
     * TextViews, would still compile but would wire the wrong view.
     */
    public SearchScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView fragmentSearchDownloadLabel, @NonNull SwitchCompat fragmentSearchDownloadSwitch, @NonNull TextView fragmentSearchEmptyContentText, @NonNull View fragmentSearchEmptyResultContainer, @NonNull TextView fragmentSearchEmptyResultText, @NonNull RecyclerView fragmentSearchFilterList, @NonNull LottieAnimationView fragmentSearchLoadingAnimation, @NonNull NavigationComponent fragmentSearchResultList, @NonNull TextView fragmentSearchResultsText, @NonNull SearchView fragmentSearchSearchView) {
        this.rootLayout = rootLayout;
        this.fragmentSearchDownloadLabel = fragmentSearchDownloadLabel;
        this.fragmentSearchDownloadSwitch = fragmentSearchDownloadSwitch;
        this.fragmentSearchEmptyContentText = fragmentSearchEmptyContentText;
        this.fragmentSearchEmptyResultContainer = fragmentSearchEmptyResultContainer;
        this.fragmentSearchEmptyResultText = fragmentSearchEmptyResultText;
        this.fragmentSearchFilterList = fragmentSearchFilterList;
        this.fragmentSearchLoadingAnimation = fragmentSearchLoadingAnimation;
        this.fragmentSearchResultList = fragmentSearchResultList;
        this.fragmentSearchResultsText = fragmentSearchResultsText;
        this.fragmentSearchSearchView = fragmentSearchSearchView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout, so adding the binding to a parent adds the whole screen.
        return rootLayout;
    }
}
