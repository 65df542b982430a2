/*
 * Holds typed references to the views of one layout: a background, close button, logo, title and
 * four text views under a ConstraintLayout root. inflate builds the view tree and passes it to
 * bind. bind looks up each required child by id and, at the first one missing, fails with that
 * id's resource name. The root itself is used as eligibilityRoot, so that field and rootView point
 * at the same layout, and getRoot returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.orange.es.orangetv.R;

/**
 * View binding of layout/fragment_one_zone_no_buttons.
 */
public final class FragmentOneZoneNoButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView eligibilityBackground;
    @NonNull
    public final ImageButton eligibilityOttCloseButton;
    @NonNull
    public final ImageView eligibilityOttLogo;
    @NonNull
    public final ConstraintLayout eligibilityRoot;
    @NonNull
    public final TextView eligibilityText1;
    @NonNull
    public final TextView eligibilityText2;
    @NonNull
    public final TextView eligibilityText3;
    @NonNull
    public final TextView eligibilityText4;
    @NonNull
    public final TextView eligibilityTitle;

    /**
     * Only stores the given references. All the checking happens in bind, so a binding built here
     * directly carries whatever views the caller passes.
     */
    public FragmentOneZoneNoButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eligibilityBackground, @NonNull ImageButton eligibilityOttCloseButton, @NonNull ImageView eligibilityOttLogo, @NonNull ConstraintLayout eligibilityRoot, @NonNull TextView eligibilityText1, @NonNull TextView eligibilityText2, @NonNull TextView eligibilityText3, @NonNull TextView eligibilityText4, @NonNull TextView eligibilityTitle) {
        this.rootView = rootView;
        this.eligibilityBackground = eligibilityBackground;
        this.eligibilityOttCloseButton = eligibilityOttCloseButton;
        this.eligibilityOttLogo = eligibilityOttLogo;
        this.eligibilityRoot = eligibilityRoot;
        this.eligibilityText1 = eligibilityText1;
        this.eligibilityText2 = eligibilityText2;
        this.eligibilityText3 = eligibilityText3;
        this.eligibilityText4 = eligibilityText4;
        this.eligibilityTitle = eligibilityTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOneZoneNoButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters for the root.
        // Attaching, when asked, is done by hand before binding. With attachToParent true the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_one_zone_no_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneZoneNoButtonsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id of the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block to the shared error path below. Falling
        // through to the end instead returns the finished binding.
        missingId: {
            id = R.id.eligibility_background;
            // Searches the root's descendants. The checks run in this fixed order, so only the
            // first absent view is reported. For example, with text2 and title both absent, the
            // error names eligibility_text2.
            ImageView eligibilityBackground = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityBackground == null) {
                break missingId;
            }
            id = R.id.eligibility_ott_close_button;
            ImageButton eligibilityOttCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityOttCloseButton == null) {
                break missingId;
            }
            id = R.id.eligibility_ott_logo;
            ImageView eligibilityOttLogo = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityOttLogo == null) {
                break missingId;
            }
            // The root is cast rather than looked up. A root that is not a ConstraintLayout
            // therefore fails here with a ClassCastException, not with the missing-view message.
            ConstraintLayout eligibilityRoot = (ConstraintLayout) rootView;
            id = R.id.eligibility_text1;
            TextView eligibilityText1 = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityText1 == null) {
                break missingId;
            }
            id = R.id.eligibility_text2;
            TextView eligibilityText2 = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityText2 == null) {
                break missingId;
            }
            id = R.id.eligibility_text3;
            TextView eligibilityText3 = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityText3 == null) {
                break missingId;
            }
            id = R.id.eligibility_text4;
            TextView eligibilityText4 = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityText4 == null) {
                break missingId;
            }
            id = R.id.eligibility_title;
            TextView eligibilityTitle = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityTitle == null) {
                break missingId;
            }
            return new FragmentOneZoneNoButtonsBinding((ConstraintLayout) rootView, eligibilityBackground, eligibilityOttCloseButton, eligibilityOttLogo, eligibilityRoot, eligibilityText1, eligibilityText2, eligibilityText3, eligibilityText4, eligibilityTitle);
        }
        // getResourceName turns the numeric id back into its full resource name for the message.
        // It runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
