/*
 * An abstract binding for a section with title, subtitle and footer text plus top and bottom
 * divider views. A static helper inflates the button_purchase layout through DataBindingUtil and
 * returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SectionBinding extends ViewDataBinding{

    /**
     * Used below as the local field count, so this binding observes no fields.
     */
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView titleText;

    public SectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView footerText, TextView subtitleText, View bottomDivider, View topDivider, TextView titleText) {
        super((Object) bindingComponent, root, DEFAULT_FLAGS);
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.titleText = titleText;
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is returned as a SectionBinding, so the binding generated for that layout
        // must extend this class, or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.button_purchase, root, attachToRoot);
    }
}
