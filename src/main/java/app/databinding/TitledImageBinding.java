/*
 * An abstract binding for an image with a title and a subtitle. It stores the three views and two
 * bindable strings, and leaves setTitle and setSubtitle to subclasses, which decide how the
 * strings reach the TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitledImageBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * These fields are never assigned in this class, and their values come only through subclass
     * setters.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;

    public TitledImageBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, TextView titleView, TextView subtitleView) {
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
