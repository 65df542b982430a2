package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list screen with header images, a title, a subtitle, a button row and a recycler
 * list.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int EMPTY_FLAG;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    static {
        EMPTY_FLAG = 0;
    }

    /**
     * Parameters are in layout order, which differs from the order of the field declarations.
     */
    public ListScreenBinding(DataBindingComponent _bindingComponent, View _root, ImageView backButton, ImageView logoView, Button actionButton, RecyclerView itemList, ImageView arrowView, ImageView badgeView, TextView titleView, TextView subtitleView, ImageView iconView, LinearLayoutCompat buttonRow) {
        // Zero observed local fields, because the binding only holds views.
        super((Object) _bindingComponent, _root, 0);
        this.backButton = backButton;
        this.logoView = logoView;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.arrowView = arrowView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.buttonRow = buttonRow;
    }
}
