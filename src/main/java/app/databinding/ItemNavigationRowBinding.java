/*
 * Declares the views of a navigation row layout and two bindable values, the row model and a
 * selected flag. The views are a constraint layout, a recycler view, an icon button and a title
 * text. Subclasses implement the two setters, which store into the protected fields that the
 * getters return.
 */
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

public abstract class ItemNavigationRowBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    /**
     * Protected so that subclass setters can write them; both stay null until their setter is
     * called.
     */
    @Bindable protected java.lang.Boolean selected;
    @Bindable protected NavigationRowVO<?> row;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageButton iconButton;
    @NonNull
    public final android.widget.TextView titleText;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Each view is assigned from its own parameter and must be non-null to meet the NonNull
     * annotation.
     */
    public ItemNavigationRowBinding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout rowLayout, RecyclerView recyclerView, ImageButton iconButton, TextView titleText) {
        // Zero observable fields are tracked, so selected and row take effect only through their
        // setters.
        super((Object) _bindingComponent, _root, 0);
        this.rowLayout = rowLayout;
        this.recyclerView = recyclerView;
        this.iconButton = iconButton;
        this.titleText = titleText;
    }
    /**
     * Null is allowed for both the row and the selected flag.
     */
    public abstract void setRow(@Nullable NavigationRowVO<?> row);

    public abstract void setSelected(@Nullable java.lang.Boolean selected);

    /**
     * Returns the last row stored by a subclass, or null if setRow was never called or was given
     * null.
     */
    @Nullable public NavigationRowVO<?> getRow() { return row; }

    @Nullable public java.lang.Boolean getSelected() { return selected; }
}
