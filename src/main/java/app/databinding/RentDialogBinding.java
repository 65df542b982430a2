/*
 * Holds the views of a two-button dialog with a title, subtitle and description, plus two
 * advantage rows, one of which has an image and a longer description. It is a plain holder with no
 * bind or inflate method. The code that builds it must look up every view and pass all twelve in
 * constructor order, and the holder performs no lookup or check of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/component_vps_dialog (BrariLor builds it from the views it looks up).
 */
public final class RentDialogBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final Button vpsDialogButtonAccept;
    @NonNull
    public final Button vpsDialogButtonCancel;
    @NonNull
    public final TextView vpsDialogDescription;
    @NonNull
    public final ImageView vpsDialogImgAdvantageAvailableTime;
    @NonNull
    public final TextView vpsDialogLabelAdvantageAvailableTime;
    @NonNull
    public final TextView vpsDialogLabelAdvantageAvailableTimeDescription;
    @NonNull
    public final TextView vpsDialogLabelAdvantageDeviceAll;
    @NonNull
    public final TextView vpsDialogSubTitle;
    @NonNull
    public final TextView vpsDialogTitle;
    /**
     * Typed as plain View, so the holder does not fix its class, unlike the label and image fields
     * around it.
     */
    @NonNull
    public final View vpsDialogViewAdvantageAvailableTime;
    @NonNull
    public final View vpsDialogViewAdvantageDeviceAll;

    /**
     * Arguments of the same type, such as the accept and cancel buttons, can be swapped without a
     * compile error, which would wire each click to the other button.
     */
    public RentDialogBinding(@NonNull NestedScrollView rootView, @NonNull Button vpsDialogButtonAccept, @NonNull Button vpsDialogButtonCancel, @NonNull TextView vpsDialogDescription, @NonNull ImageView vpsDialogImgAdvantageAvailableTime, @NonNull TextView vpsDialogLabelAdvantageAvailableTime, @NonNull TextView vpsDialogLabelAdvantageAvailableTimeDescription, @NonNull TextView vpsDialogLabelAdvantageDeviceAll, @NonNull TextView vpsDialogSubTitle, @NonNull TextView vpsDialogTitle, @NonNull View vpsDialogViewAdvantageAvailableTime, @NonNull View vpsDialogViewAdvantageDeviceAll) {
        this.rootView = rootView;
        this.vpsDialogButtonAccept = vpsDialogButtonAccept;
        this.vpsDialogButtonCancel = vpsDialogButtonCancel;
        this.vpsDialogDescription = vpsDialogDescription;
        this.vpsDialogImgAdvantageAvailableTime = vpsDialogImgAdvantageAvailableTime;
        this.vpsDialogLabelAdvantageAvailableTime = vpsDialogLabelAdvantageAvailableTime;
        this.vpsDialogLabelAdvantageAvailableTimeDescription = vpsDialogLabelAdvantageAvailableTimeDescription;
        this.vpsDialogLabelAdvantageDeviceAll = vpsDialogLabelAdvantageDeviceAll;
        this.vpsDialogSubTitle = vpsDialogSubTitle;
        this.vpsDialogTitle = vpsDialogTitle;
        this.vpsDialogViewAdvantageAvailableTime = vpsDialogViewAdvantageAvailableTime;
        this.vpsDialogViewAdvantageDeviceAll = vpsDialogViewAdvantageDeviceAll;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
