/*
 * Groups the views of a PIN entry screen so a caller can reach each one as a final field instead
 * of looking it up again. There is no bind or inflate method, so whoever builds it must find every
 * view first and pass them in constructor order. Nothing checks them for null or checks that they
 * come from the same tree.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.orange.es.orangetv.presentation.common.pinview.SquarePinField;

/**
 * View binding of layout/fragment_pin (PinFragment builds it from the views it looks up).
 */
public final class PinDialogBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final ConstraintLayout liveLayout;
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final TextView actualExplanation;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView parentalTitle;
    @NonNull
    public final ImageView orangeLogo;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final Switch rememberSwitch;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvplayText;
    @NonNull
    public final SquarePinField pinView;

    /**
     * The arguments are positional and many share the TextView type, so swapping two of them, say
     * title and subtitle, compiles and wires the wrong view.
     */
    public PinDialogBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout liveLayout, @NonNull Button acceptButton, @NonNull TextView actualExplanation, @NonNull TextView cancelButton, @NonNull TextView parentalTitle, @NonNull ImageView orangeLogo, @NonNull TextView subtitle, @NonNull Switch rememberSwitch, @NonNull TextView messageText, @NonNull TextView title, @NonNull TextView tvplayText, @NonNull SquarePinField pinView) {
        this.rootView = rootView;
        this.liveLayout = liveLayout;
        this.acceptButton = acceptButton;
        this.actualExplanation = actualExplanation;
        this.cancelButton = cancelButton;
        this.parentalTitle = parentalTitle;
        this.orangeLogo = orangeLogo;
        this.subtitle = subtitle;
        this.rememberSwitch = rememberSwitch;
        this.messageText = messageText;
        this.title = title;
        this.tvplayText = tvplayText;
        this.pinView = pinView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
