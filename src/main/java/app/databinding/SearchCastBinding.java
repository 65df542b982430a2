package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_search_cast (SearchCastFragment builds it from the view it looks up).
 */
public final class SearchCastBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ComposeView fragmentSearchCastComposeView;

    public SearchCastBinding(@NonNull FrameLayout rootView, @NonNull ComposeView fragmentSearchCastComposeView) {
        this.rootView = rootView;
        this.fragmentSearchCastComposeView = fragmentSearchCastComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
