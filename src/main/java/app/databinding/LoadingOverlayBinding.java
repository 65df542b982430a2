/*
 * Binds an overlay's root constraint layout, title text, close button and circular progress
 * indicator. The static bind method looks up each child by ID in a fixed order. It builds the
 * binding only when all three are found, and otherwise reports the first ID that was missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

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
        return rootLayout;
    }

    @NonNull
    public static LoadingOverlayBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was missing.
        int id;
        // In this labelled block, any failed lookup breaks out to the error path below instead of
        // returning.
        missingId: {
            id = R.id.button_download_title;
            TextView buttonDownloadTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadTitle == null) {
                break missingId;
            }
            id = R.id.button_download_icon;
            ImageButton buttonDownloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadIcon == null) {
                break missingId;
            }
            id = R.id.button_download_progress;
            CircularProgressIndicator buttonDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownloadProgress == null) {
                break missingId;
            }
            // The cast requires the passed root view to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new LoadingOverlayBinding((ConstraintLayout) rootView, buttonDownloadTitle, buttonDownloadIcon, buttonDownloadProgress);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. For
        // example, a missing progress indicator reports the button_download_progress entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
