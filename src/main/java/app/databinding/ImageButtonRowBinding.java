/*
 * Plain view binding for a ConstraintLayout row with a close ImageButton and an icon ImageView; it
 * only holds the three views it is given and hands the layout back as its root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView iconImage;

    public ImageButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull ImageView iconImage) {
        this.constraintRoot = rootView;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the same object stored as constraintRoot.
        return constraintRoot;
    }
}
