package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the player controls layout, holding direct references to its views.
 */
public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final TextView counterText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView footerText;
    /**
     * Nullable because this view may be absent from some variants of the layout.
     */
    @Nullable
    public final ImageView badgeImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The ImageButton argument and the ImageView given as imageButton are not the same view; the
     * ImageButton is not kept in any field.
     */
    public PlayerControlsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageButton, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageButton imageButton2, @NonNull TextView textView3, @Nullable ImageView imageButton3, @NonNull TextView textView5) {
        // The root FrameLayout is stored as frameLayout and returned by getRoot.
        this.frameLayout = rootView;
        this.imageView = imageButton;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.tertiaryButton = button3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.counterText = textView3;
        this.badgeImage = imageButton3;
        this.footerText = textView5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameLayout;
    }
}
