/*
 * An abstract binding for an EPG programme row that keeps the row's duration, subtitle, title,
 * image, action button and divider views, plus a bindable program value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

public abstract class EpgProgramItemBinding extends ViewDataBinding{

    @Bindable
    public EpgProgramVO program;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    public EpgProgramItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView durationText, TextView subtitleText, ImageButton actionButton, ImageView imageView, TextView titleText, View divider) {
        // Passes 1 as the local field count, which reserves one observable slot, unlike the zero
        // used by the other abstract bindings here.
        super((Object) bindingComponent, root, 1);
        this.durationText = durationText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.divider = divider;
    }

}
