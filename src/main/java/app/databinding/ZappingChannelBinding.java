/*
 * Binds one entry of the channel list shown while zapping: a background layout with dial, logo,
 * program and duration text, an icon and a progress bar. The views come from the layout through
 * bind, called either directly or via inflate. bind checks all seven before building the object,
 * so a holder never exists with a view missing. The root is private and is read through getRoot,
 * typed as the frame layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.orange.es.orangetv.R;

/**
 * View binding of layout/zapping_channel (one channel of the player's zapping list).
 */
public final class ZappingChannelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final TextView zappingChannelDial;
    @NonNull
    public final TextView zappingChannelDuration;
    @NonNull
    public final ImageView zappingChannelLogo;
    @NonNull
    public final TextView zappingChannelProgram;
    @NonNull
    public final ImageView zappingIcon;
    @NonNull
    public final ProgressBar zappingProgress;

    /**
     * Private, so bind is the only way to get an instance and every instance has passed its null
     * checks.
     */
    private ZappingChannelBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout backgroundLayout, @NonNull TextView zappingChannelDial, @NonNull TextView zappingChannelDuration, @NonNull ImageView zappingChannelLogo, @NonNull TextView zappingChannelProgram, @NonNull ImageView zappingIcon, @NonNull ProgressBar zappingProgress) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.zappingChannelDial = zappingChannelDial;
        this.zappingChannelDuration = zappingChannelDuration;
        this.zappingChannelLogo = zappingChannelLogo;
        this.zappingChannelProgram = zappingChannelProgram;
        this.zappingIcon = zappingIcon;
        this.zappingProgress = zappingProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZappingChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done separately below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zapping_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZappingChannelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so after a break id names the first
        // missing view in this order. If both the logo and the icon are absent, the break at the
        // logo fires and the message names only zapping_channel_logo.
        missingId: {
            id = R.id.background_layout;
            // The search covers only the root's children; a root that is not a view group makes
            // every lookup return null, so the first one fails and the message names
            // background_layout.
            ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }
            id = R.id.zapping_channel_dial;
            TextView zappingChannelDial = ViewBindings.findChildViewById(rootView, id);
            if (zappingChannelDial == null) {
                break missingId;
            }
            id = R.id.zapping_channel_duration;
            TextView zappingChannelDuration = ViewBindings.findChildViewById(rootView, id);
            if (zappingChannelDuration == null) {
                break missingId;
            }
            id = R.id.zapping_channel_logo;
            ImageView zappingChannelLogo = ViewBindings.findChildViewById(rootView, id);
            if (zappingChannelLogo == null) {
                break missingId;
            }
            id = R.id.zapping_channel_program;
            TextView zappingChannelProgram = ViewBindings.findChildViewById(rootView, id);
            if (zappingChannelProgram == null) {
                break missingId;
            }
            id = R.id.zapping_icon;
            ImageView zappingIcon = ViewBindings.findChildViewById(rootView, id);
            if (zappingIcon == null) {
                break missingId;
            }
            id = R.id.zapping_progress;
            ProgressBar zappingProgress = ViewBindings.findChildViewById(rootView, id);
            if (zappingProgress == null) {
                break missingId;
            }
            // The root cast throws ClassCastException, not the missing-view exception, if the root
            // is not a FrameLayout.
            return new ZappingChannelBinding((FrameLayout) rootView, backgroundLayout, zappingChannelDial, zappingChannelDuration, zappingChannelLogo, zappingChannelProgram, zappingIcon, zappingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
