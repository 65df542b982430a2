/*
 * A view binding for a FrameLayout root holding one ComposeView. The constructor only stores the
 * two views, and getRoot returns the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSceneLanding2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ComposeView composeView;

    public FragmentSceneLanding2Binding(@NonNull FrameLayout root, @NonNull ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the frame rather than the compose view, so attaching this binding adds the whole
        // layout.
        return root;
    }
}
