package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two image views under one root; a plain view binding with no data.
 */
public final class IconPairBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ImageView primaryImage;

    @NonNull public final ImageView secondaryImage;

    /**
     * Both images are required non-null and final for the binding's whole life.
     */
    public IconPairBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView primaryImage,
        @NonNull ImageView secondaryImage) {
        this.rootLayout = rootLayout;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the ConstraintLayout, which holds both images.
        return rootLayout;
    }
}
