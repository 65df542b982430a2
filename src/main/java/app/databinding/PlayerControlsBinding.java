/*
 * View binding for a recording dialog: a FrameLayout root with channel and program images, three
 * buttons, title, subtitle, parental and footer texts, and a close button. bind looks each view up
 * by id under the root and passes them to the constructor, which only stores them. Every lookup
 * except the program image is required, and the first one that fails stops binding with a
 * NullPointerException that names the missing id.
 */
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
import androidx.viewbinding.ViewBindings;

import com.orange.es.orangetv.R;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    public final TextView counterText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView footerText;
    /**
     * Null when the layout has no program image view.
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
    @NonNull
    public final ImageButton dialogCloseButton;

    /**
     * The ImageButton argument and the ImageView given as imageButton are not the same view; the
     * ImageButton is the dialog's close button.
     */
    public PlayerControlsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageButton, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageButton imageButton2, @NonNull TextView textView3, @Nullable ImageView imageButton3, @NonNull TextView textView5) {
        this.frameLayout = rootView;
        // The channel image is the view stored here.
        this.imageView = imageButton;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.tertiaryButton = button3;
        this.titleText = textView;
        this.subtitleText = textView2;
        // The parental text arrives as textView3 and is kept as counterText.
        this.counterText = textView3;
        // The program image, which may be null.
        this.badgeImage = imageButton3;
        this.footerText = textView5;
        // The close button is the eighth argument but is stored last.
        this.dialogCloseButton = imageButton2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameLayout;
    }

    /**
     * Binds layout/recording_dialog; the program image is optional.
     */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed required lookup breaks out of this block to the error after it; reaching the
        // return means every required view was found.
        missingId: {
            id = R.id.recording_dialog_channel_image;
            ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
            if (channelImage == null) {
                break missingId;
            }
            id = R.id.recording_dialog_primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.recording_dialog_secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.recording_dialog_tertiary_button;
            Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }
            id = R.id.recording_dialog_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.recording_dialog_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.recording_dialog_close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.recording_dialog_parental;
            TextView parental = ViewBindings.findChildViewById(rootView, id);
            if (parental == null) {
                break missingId;
            }
            // Looked up without updating id or checking for null, so a missing program image is
            // allowed and stays null.
            ImageView programImage = ViewBindings.findChildViewById(rootView, R.id.recording_dialog_program_image);
            id = R.id.recording_dialog_footer;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // rootView must be a FrameLayout; any other type fails this cast with a
            // ClassCastException.
            return new PlayerControlsBinding((FrameLayout) rootView, channelImage, primaryButton, secondaryButton,
                    tertiaryButton, title, subtitle, closeButton, parental, programImage, footer);
        }
        // getResourceName returns the full package:type/entry name, so a missing secondary button
        // gives a message ending in id/recording_dialog_secondary_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
