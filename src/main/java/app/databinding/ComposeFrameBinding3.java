package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding holding a frame layout root and the compose view inside it.
 */
public final class ComposeFrameBinding3 implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Both views are stored as given; nothing is checked for null here.
     */
    public ComposeFrameBinding3(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
