/*
 * Holds references to a row's root constraint layout, button and text view, all handed in by the
 * caller, so code reaches them without looking views up by ID.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView infoText;

    public ButtonRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton, @NonNull TextView infoText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.infoText = infoText;    }
    @Override
    @NonNull
    public View getRoot() {
        // The root is the same layout object passed to the constructor; no lookup is made here.
        return rootLayout;
    }
}
