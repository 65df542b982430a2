package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding without data binding: a frame holding one compose view.
 */
public final class ComposeFrameBinding6 implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout root;
    @androidx.annotation.NonNull
    public  final androidx.compose.ui.platform.ComposeView composeView;
    public ComposeFrameBinding6(@androidx.annotation.NonNull android.widget.FrameLayout root,
            @NonNull ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }
    @Override
    @androidx.annotation.NonNull
    public final android.view.View getRoot() {
        // Returns the frame, not the compose view.
        return root;
    }
}
