/*
 * Holds typed references to the views of one layout: a background, close button, logo, title,
 * three text views, a primary Button and a secondary action typed as a TextView, all under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * required child in a fixed order and, at the first one missing, throws with that id's resource
 * name. The root view doubles as eligibilityRoot, so both fields refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding of layout/fragment_one_zone_two_buttons.
 */
public final class FragmentOneZoneTwoButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView eligibilityBackground;
    @NonNull
    public final ImageButton eligibilityOttCloseButton;
    @NonNull
    public final ImageView eligibilityOttLogo;
    @NonNull
    public final Button eligibilityPrimaryButton;
    @NonNull
    public final ConstraintLayout eligibilityRoot;
    @NonNull
    public final TextView eligibilitySecondaryButton;
    @NonNull
    public final TextView eligibilityText1;
    @NonNull
    public final TextView eligibilityText2;
    @NonNull
    public final TextView eligibilityText3;
    @NonNull
    public final TextView eligibilityTitle;

    /**
     * Parameters follow the field order, so the root layout sits between the two buttons. rootView
     * and eligibilityRoot share a type, so swapping them would not be caught by the compiler.
     */
    public FragmentOneZoneTwoButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eligibilityBackground, @NonNull ImageButton eligibilityOttCloseButton, @NonNull ImageView eligibilityOttLogo, @NonNull Button eligibilityPrimaryButton, @NonNull ConstraintLayout eligibilityRoot, @NonNull TextView eligibilitySecondaryButton, @NonNull TextView eligibilityText1, @NonNull TextView eligibilityText2, @NonNull TextView eligibilityText3, @NonNull TextView eligibilityTitle) {
        this.rootView = rootView;
        this.eligibilityBackground = eligibilityBackground;
        this.eligibilityOttCloseButton = eligibilityOttCloseButton;
        this.eligibilityOttLogo = eligibilityOttLogo;
        this.eligibilityPrimaryButton = eligibilityPrimaryButton;
        this.eligibilityRoot = eligibilityRoot;
        this.eligibilitySecondaryButton = eligibilitySecondaryButton;
        this.eligibilityText1 = eligibilityText1;
        this.eligibilityText2 = eligibilityText2;
        this.eligibilityText3 = eligibilityText3;
        this.eligibilityTitle = eligibilityTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOneZoneTwoButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only provides layout parameters, then
        // adds the view itself when asked. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_one_zone_two_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneZoneTwoButtonsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it names the missing view.
        int id;
        // A break from here skips the return and lands on the error path. Only a complete set of
        // views reaches the constructor call.
        missingId: {
            id = R.id.eligibility_background;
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
            id = R.id.eligibility_primary_button;
            // The result is cast to Button at this assignment, so a view of another class with
            // this id fails with a ClassCastException rather than the missing-view message.
            Button eligibilityPrimaryButton = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityPrimaryButton == null) {
                break missingId;
            }
            // Taken from the root rather than searched for. A root that is not a ConstraintLayout
            // throws a ClassCastException here.
            ConstraintLayout eligibilityRoot = (ConstraintLayout) rootView;
            id = R.id.eligibility_secondary_button;
            // The secondary action only has to be a TextView, so any TextView subclass, a Button
            // included, satisfies it.
            TextView eligibilitySecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (eligibilitySecondaryButton == null) {
                break missingId;
            }
            id = R.id.eligibility_text1;
            // Lookups stop at the first absence. For example, if text1 and title are both missing,
            // only eligibility_text1 is reported.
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
            id = R.id.eligibility_title;
            TextView eligibilityTitle = ViewBindings.findChildViewById(rootView, id);
            if (eligibilityTitle == null) {
                break missingId;
            }
            return new FragmentOneZoneTwoButtonsBinding((ConstraintLayout) rootView, eligibilityBackground, eligibilityOttCloseButton, eligibilityOttLogo, eligibilityPrimaryButton, eligibilityRoot, eligibilitySecondaryButton, eligibilityText1, eligibilityText2, eligibilityText3, eligibilityTitle);
        }
        // Converts the stored numeric id into its full resource name. This runs only when a lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
