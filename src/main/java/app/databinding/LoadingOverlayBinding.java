package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Plain view binding for a loading overlay with a title, a close button and a progress indicator.
 */
public final class LoadingOverlayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public LoadingOverlayBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull ImageButton closeButton, @NonNull CircularProgressIndicator progressIndicator) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.progressIndicator = progressIndicator;    }
    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given at construction; the view tree lives under it.
        return rootLayout;
    }
}
