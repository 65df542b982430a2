package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

/**
 * Base for a control bar with back, cast, next, search and settings buttons, and an enabled flag.
 */
public abstract class ControlBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton controlBarBackButton;
    @NonNull
    public final MediaRouteButton controlBarCastButton;
    @NonNull
    public final Button controlBarNextButton;
    @NonNull
    public final ImageButton controlBarSearchButton;
    @NonNull
    public final ImageButton controlBarSettingsButton;

    @Bindable
    public Boolean mEnabled;

    public ControlBarBinding(DataBindingComponent _bindingComponent, View _root
        , ImageButton controlBarBackButton, MediaRouteButton controlBarCastButton
        , Button controlBarNextButton, ImageButton controlBarSearchButton
        , ImageButton controlBarSettingsButton) {
        // Zero local fields: enabled is a plain variable, not observed data.
        super((Object) _bindingComponent, _root, 0);
        this.controlBarBackButton = controlBarBackButton;
        this.controlBarCastButton = controlBarCastButton;
        this.controlBarNextButton = controlBarNextButton;
        this.controlBarSearchButton = controlBarSearchButton;
        this.controlBarSettingsButton = controlBarSettingsButton;
    }

    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);
}
