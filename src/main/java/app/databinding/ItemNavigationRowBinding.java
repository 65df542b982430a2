package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import navigation.NavigationRowVO;

/**
 * Base for a navigation row. The two bindable fields are set only through the abstract setters,
 * which the subclass implements.
 */
public abstract class ItemNavigationRowBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @Bindable public java.lang.Boolean mExpanded;
    @Bindable public NavigationRowVO mItems;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.ImageButton actionButton;
    @NonNull
    public final android.widget.TextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    public ItemNavigationRowBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout rootLayout, RecyclerView list, ImageButton actionButton, TextView titleView) {
        // Zero observable fields are tracked, so expanded and items take effect only through their
        // setters.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.list = list;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }
    /**
     * Null is allowed for both the items and the expanded flag.
     */
    public abstract void setItems(@Nullable NavigationRowVO items);

    public abstract void setExpanded(@Nullable java.lang.Boolean expanded);
}
