/*
 * Abstract binding for a broadcast row with a checkbox, an image, a title and a LinearLayout
 * container. It holds the four bindable values that EpgProgramItemBindingImpl stores and applies.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

public abstract class ItemBroadcastRowBinding extends ViewDataBinding {
    @Bindable
    public Boolean checked;

    /**
     * The one observable field; its listener lives in local slot 0.
     */
    @Bindable
    public EpgProgramVO program;

    @Bindable
    public String subtitle;

    @Bindable
    public Boolean visible;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    public ItemBroadcastRowBinding(DataBindingComponent _bindingComponent, View _root, CheckBox checkBox, ImageView imageView, TextView titleView, LinearLayout container) {
        // A local field count of 1 reserves the slot in which the subclass registers the program.
        super((Object) _bindingComponent, _root, 1);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleView = titleView;
        this.container = container;
    }
}
