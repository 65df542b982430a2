/*
 * An abstract binding for a device row that keeps references to the icon, name, detail text, row
 * layout and divider, plus a bindable device value field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO;

public abstract class DeviceItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final View divider;

    /**
     * A local field count of zero means no observable fields are tracked, and the five views are
     * stored as passed.
     */
    public DeviceItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView, TextView nameView, TextView detailView, ConstraintLayout itemLayout, View divider) {
        super((Object) _bindingComponent, _root, 0);
        this.iconView = iconView;
        this.nameView = nameView;
        this.detailView = detailView;
        this.itemLayout = itemLayout;
        this.divider = divider;
    }

    /**
     * This field is public and is never written or observed anywhere in this class.
     */
    @Bindable
    public DeviceVO mDevice;

}
