/*
 * Abstract binding for the item_navigation_row_new layout. It exposes title and subtitle texts, a
 * title image, arrow and badge images, edit and cancel icons, an action button, a button row and a
 * RecyclerView list. It declares no bindable values and observes nothing, and inflate creates the
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int EMPTY_FLAG;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final ImageView itemNavigationRowCancelIcon;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView itemNavigationRowTitleImage;

    @NonNull
    public final RecyclerView itemNavigationRowList;

    @NonNull
    public final ImageView itemNavigationRowEditIcon;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    static {
        EMPTY_FLAG = 0;
    }

    /**
     * The parameter order differs from the field order, so views must be passed in exactly this
     * sequence: cancel icon, edit icon, button, list, arrow, badge, title, subtitle, title image,
     * button row.
     */
    public ListScreenBinding(DataBindingComponent _bindingComponent, View _root, ImageView itemNavigationRowCancelIcon, ImageView itemNavigationRowEditIcon, Button actionButton, RecyclerView itemNavigationRowList, ImageView arrowView, ImageView badgeView, TextView titleView, TextView subtitleView, ImageView itemNavigationRowTitleImage, LinearLayoutCompat buttonRow) {
        // Zero local fields, so no observable object is watched.
        super((Object) _bindingComponent, _root, 0);
        this.itemNavigationRowCancelIcon = itemNavigationRowCancelIcon;
        this.itemNavigationRowEditIcon = itemNavigationRowEditIcon;
        this.actionButton = actionButton;
        this.itemNavigationRowList = itemNavigationRowList;
        this.arrowView = arrowView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemNavigationRowTitleImage = itemNavigationRowTitleImage;
        this.buttonRow = buttonRow;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_navigation_row_new, root, attachToRoot);
    }
}
