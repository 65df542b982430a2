/*
 * Holds typed references to a card layout's title, image, card container and subtitle views, with
 * no bindable variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView subtitleView;

    /**
     * A local field count of zero means the base binding observes no fields, and the four views
     * are stored exactly as passed in.
     */
    public CardItemBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, ImageView imageView, CardView cardView, TextView subtitleView) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
    }
}
