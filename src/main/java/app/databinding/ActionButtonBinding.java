/*
 * Declares the view holder for the check-button layout. It exposes the row LinearLayout, CheckBox
 * icon and TextView label as final fields, and its static inflate builds the concrete binding
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class ActionButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final CheckBox buttonIcon;

    @NonNull
    public final TextView buttonText;

    public ActionButtonBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout buttonLayout, CheckBox buttonIcon, TextView buttonText) {
        // The trailing 0 tells ViewDataBinding there are no observable local fields to track.
        super((Object) _bindingComponent, _root, 0);
        this.buttonLayout = buttonLayout;
        this.buttonIcon = buttonIcon;
        this.buttonText = buttonText;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete class for R.layout.component_check_button; with
        // attachToRoot false, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.component_check_button, root, attachToRoot);
    }
}
