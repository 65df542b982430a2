/*
 * Abstract data binding base that holds the twelve views of the three-zone eligibility screen,
 * each assigned once in the constructor; it declares no variables and tracks no observable fields,
 * leaving any binding logic to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the three-zone, two-button eligibility binding (layout/fragment_three_zones_two_buttons).
 */
public abstract class EligibilityBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView eligibilityBackground;
    @NonNull
    public final ImageButton eligibilityOttCloseButton;
    @NonNull
    public final ImageView eligibilityOttLogo;
    @NonNull
    public final Button eligibilityPrimaryButton;
    /**
     * This field is kept apart from the root view passed to the super constructor.
     */
    @NonNull
    public final ConstraintLayout eligibilityRoot;
    /**
     * It is typed as a TextView rather than a Button, so code using it gets only TextView methods.
     */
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
    @NonNull
    public final TextView eligibilityTitle2;
    @NonNull
    public final TextView eligibilityTitle3;

    /**
     * Parameters follow the fields' alphabetical order, and a subclass must pass the views in
     * exactly this sequence. Several share a type (seven TextViews, two ImageViews), so a swap
     * would still compile.
     */
    public EligibilityBaseBinding(DataBindingComponent bindingComponent, View root, ImageView eligibilityBackground,
            ImageButton eligibilityOttCloseButton, ImageView eligibilityOttLogo, Button eligibilityPrimaryButton,
            ConstraintLayout eligibilityRoot, TextView eligibilitySecondaryButton, TextView eligibilityText1,
            TextView eligibilityText2, TextView eligibilityText3, TextView eligibilityTitle, TextView eligibilityTitle2,
            TextView eligibilityTitle3) {
        // A local field count of zero matches the absence of observable fields, so onFieldChange
        // has no ids to handle.
        super((Object) bindingComponent, root, 0);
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
        this.eligibilityTitle2 = eligibilityTitle2;
        this.eligibilityTitle3 = eligibilityTitle3;
    }
}
