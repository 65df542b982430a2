/*
 * Binds an already inflated dialog tree. bind looks up two buttons and three text views by id
 * under the given root, in a fixed order, and returns a holder whose getRoot is that root cast to
 * ScrollView. Lookup stops at the first absent view, and that view's resource name goes into the
 * exception message, so a layout missing several ids reports only the earliest in lookup order:
 * positive, negative, title, body, footer.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmationDialogBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final TextView footerView;

    public ConfirmationDialogBinding(@NonNull ScrollView rootView, @NonNull Button positiveButton, @NonNull Button negativeButton, @NonNull TextView titleView, @NonNull TextView bodyView,
            @NonNull TextView footerView) {
        this.rootView = rootView;

        this.positiveButton = positiveButton;

        this.negativeButton = negativeButton;

        this.titleView = titleView;

        this.bodyView = bodyView;

        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationDialogBinding bind(@NonNull View rootView) {
        // Holds the id under search at each step, so the code after the labeled block knows which
        // lookup failed.
        int id;
        // Any null lookup breaks out of this block; only a run in which all five views are found
        // reaches the return.
        missingId: {
            id = R.id.transparent_custom_dialog_positive_button;
            Button transparentCustomDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (transparentCustomDialogPositiveButton == null) {
                break missingId;
            }
            id = R.id.transparent_custom_dialog_negative_button;
            Button transparentCustomDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (transparentCustomDialogNegativeButton == null) {
                break missingId;
            }
            id = R.id.transparent_custom_dialog_title;
            TextView transparentCustomDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (transparentCustomDialogTitle == null) {
                break missingId;
            }
            id = R.id.transparent_custom_dialog_body;
            TextView transparentCustomDialogBody = ViewBindings.findChildViewById(rootView, id);
            if (transparentCustomDialogBody == null) {
                break missingId;
            }
            id = R.id.transparent_custom_dialog_footer;
            TextView transparentCustomDialogFooter = ViewBindings.findChildViewById(rootView, id);
            if (transparentCustomDialogFooter == null) {
                break missingId;
            }
            // The root itself must be a ScrollView; otherwise this cast throws ClassCastException
            // rather than the NullPointerException below.
            return new ConfirmationDialogBinding((ScrollView) rootView, transparentCustomDialogPositiveButton, transparentCustomDialogNegativeButton, transparentCustomDialogTitle, transparentCustomDialogBody, transparentCustomDialogFooter);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
