/*
 * View binding for the login confirmation dialog. inflate builds the layout and hands it to bind,
 * which looks up the five required child views by id and throws if any is absent, so a returned
 * binding always has every field filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.orange.es.orangetv.R;

/**
 * View binding of layout/fragment_login_qr_dialog, the dialog that confirms a login from another device.
 */
public final class FragmentLoginQrDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button loginQrDialogButtonDeny;
    @NonNull
    public final Button loginQrDialogButtonOk;
    @NonNull
    public final TextView loginQrDialogSubTitle;
    @NonNull
    public final TextView loginQrDialogTitle;
    @NonNull
    public final ImageView loginQrDialogWarningIcon;

    public FragmentLoginQrDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginQrDialogButtonDeny, @NonNull Button loginQrDialogButtonOk, @NonNull TextView loginQrDialogSubTitle, @NonNull TextView loginQrDialogTitle, @NonNull ImageView loginQrDialogWarningIcon) {
        this.rootView = rootView;
        this.loginQrDialogButtonDeny = loginQrDialogButtonDeny;
        this.loginQrDialogButtonOk = loginQrDialogButtonOk;
        this.loginQrDialogSubTitle = loginQrDialogSubTitle;
        this.loginQrDialogTitle = loginQrDialogTitle;
        this.loginQrDialogWarningIcon = loginQrDialogWarningIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginQrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so the returned view is the layout's own root,
        // which bind expects, rather than the parent.
        View root = inflater.inflate(R.layout.fragment_login_qr_dialog, parent, false);
        // Attaching by hand needs a non-null parent whenever attachToParent is true; otherwise
        // addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginQrDialogBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block each lookup first records its id, so a break leaves id naming the
        // view that was missing.
        missingId: {
            // Lookups run in a fixed order and stop at the first absence; if both buttons are
            // missing, only the deny button is reported.
            id = R.id.login_qr_dialog_button_deny;
            Button loginQrDialogButtonDeny = ViewBindings.findChildViewById(rootView, id);
            if (loginQrDialogButtonDeny == null) {
                break missingId;
            }
            id = R.id.login_qr_dialog_button_ok;
            Button loginQrDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
            if (loginQrDialogButtonOk == null) {
                break missingId;
            }
            id = R.id.login_qr_dialog_sub_title;
            TextView loginQrDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginQrDialogSubTitle == null) {
                break missingId;
            }
            id = R.id.login_qr_dialog_title;
            TextView loginQrDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginQrDialogTitle == null) {
                break missingId;
            }
            id = R.id.login_qr_dialog_warning_icon;
            ImageView loginQrDialogWarningIcon = ViewBindings.findChildViewById(rootView, id);
            if (loginQrDialogWarningIcon == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with ClassCastException.
            return new FragmentLoginQrDialogBinding((ConstraintLayout) rootView, loginQrDialogButtonDeny, loginQrDialogButtonOk, loginQrDialogSubTitle, loginQrDialogTitle, loginQrDialogWarningIcon);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // missing OK button gives a message ending in id/login_qr_dialog_button_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
