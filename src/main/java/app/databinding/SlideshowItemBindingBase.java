/*
 * Gives typed access to a small slideshow card: its image, plus title, year, PrLevel and duration
 * text views, all supplied by the generated subclass. inflate lets the data binding library build
 * that subclass from the layout, and the constructor only stores the views without tracking any
 * observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the small slideshow item binding (layout/item_small_slideshow).
 */
public abstract class SlideshowItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView itemSmallSlideshowTitle;
    @NonNull
    public final ImageView itemSmallSlideshowImage;
    @NonNull
    public final TextView itemSmallSlideshowYear;
    @NonNull
    public final TextView itemSmallSlideshowPrLevel;
    @NonNull
    public final TextView itemSmallSlideshowDuration;

    public SlideshowItemBindingBase(DataBindingComponent bindingComponent, View root, TextView itemSmallSlideshowTitle,
            ImageView itemSmallSlideshowImage, TextView itemSmallSlideshowYear, TextView itemSmallSlideshowPrLevel,
            TextView itemSmallSlideshowDuration) {
        super((Object) bindingComponent, root, 0);
        this.itemSmallSlideshowTitle = itemSmallSlideshowTitle;
        this.itemSmallSlideshowImage = itemSmallSlideshowImage;
        this.itemSmallSlideshowYear = itemSmallSlideshowYear;
        this.itemSmallSlideshowPrLevel = itemSmallSlideshowPrLevel;
        this.itemSmallSlideshowDuration = itemSmallSlideshowDuration;
    }

    @NonNull
    public static SlideshowItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding's getRoot() is the inflated item. When attachToRoot is true and
        // root is non-null, the item is already added to root, so the caller must not add it
        // again.
        return DataBindingUtil.inflate(inflater, R.layout.item_small_slideshow, root, attachToRoot);
    }
}
