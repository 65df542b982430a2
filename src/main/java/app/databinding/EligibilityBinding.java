/*
 * Plain view binding for the one-zone, one-button eligibility layout. It only holds ten views
 * passed in by the caller, with no dirty tracking, no variables and no lookup of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_one_zone_one_button (EligibilityFragment builds it from the views it looks up).
 */
public final class EligibilityBinding implements ViewBinding {
    /**
     * This is the view that getRoot returns. It is held apart from eligibilityRoot, and both are
     * ConstraintLayouts, so the caller must pass each in its own position.
     */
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
    /**
     * The text views here are text1, text3 and text4; unlike the three-zone base, there is no
     * text2 field.
     */
    @NonNull
    public final TextView eligibilityText1;
    @NonNull
    public final TextView eligibilityText3;
    @NonNull
    public final TextView eligibilityText4;
    @NonNull
    public final TextView eligibilityTitle;

    /**
     * Every argument is stored as given without a null check; the NonNull annotations only state
     * the contract.
     */
    public EligibilityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eligibilityBackground, @NonNull ImageButton eligibilityOttCloseButton, @NonNull ImageView eligibilityOttLogo, @NonNull Button eligibilityPrimaryButton, @NonNull ConstraintLayout eligibilityRoot, @NonNull TextView eligibilityText1, @NonNull TextView eligibilityText3, @NonNull TextView eligibilityText4, @NonNull TextView eligibilityTitle) {
        this.rootView = rootView;
        this.eligibilityBackground = eligibilityBackground;
        this.eligibilityOttCloseButton = eligibilityOttCloseButton;
        this.eligibilityOttLogo = eligibilityOttLogo;
        this.eligibilityPrimaryButton = eligibilityPrimaryButton;
        this.eligibilityRoot = eligibilityRoot;
        this.eligibilityText1 = eligibilityText1;
        this.eligibilityText3 = eligibilityText3;
        this.eligibilityText4 = eligibilityText4;
        this.eligibilityTitle = eligibilityTitle;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
