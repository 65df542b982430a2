/*
 * Abstract data binding that holds the views of a highlight item: an actions component, an image,
 * a card behind the style label, and text views for the title, two subtitles, description,
 * duration, year, PrLevel and style. Subclasses hand the views in through the constructor and
 * carry out the binding. inflate goes through DataBindingUtil, which inflates item_highlight and
 * returns the binding it creates for that layout.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.es.orangetv.presentation.view.component.actions.ComponentActions;

/**
 * Base of the highlight item bindings (layout/item_highlight and its sw600dp variant): the views
 * both variants hold, in the order of their ids.
 */
public abstract class HighlightItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ComponentActions itemHighlightActions;
    @NonNull
    public final TextView itemHighlightDescription;
    @NonNull
    public final TextView itemHighlightDuration;
    @NonNull
    public final ImageView itemHighlightImage;
    @NonNull
    public final TextView itemHighlightPrLevel;
    @NonNull
    public final TextView itemHighlightStyle;
    @NonNull
    public final CardView itemHighlightStyleBackground;
    @NonNull
    public final TextView itemHighlightSubtitle1;
    @NonNull
    public final TextView itemHighlightSubtitle2;
    @NonNull
    public final TextView itemHighlightTitle;
    @NonNull
    public final TextView itemHighlightYear;

    public HighlightItemBaseBinding(DataBindingComponent bindingComponent, View root, ComponentActions itemHighlightActions,
            TextView itemHighlightDescription, TextView itemHighlightDuration, ImageView itemHighlightImage,
            TextView itemHighlightPrLevel, TextView itemHighlightStyle, CardView itemHighlightStyleBackground,
            TextView itemHighlightSubtitle1, TextView itemHighlightSubtitle2, TextView itemHighlightTitle,
            TextView itemHighlightYear) {
        // The 0 tells the base class that no observable local fields are tracked. The cast to
        // Object selects the base constructor that takes the component as an Object.
        super((Object) bindingComponent, root, 0);
        this.itemHighlightActions = itemHighlightActions;
        this.itemHighlightDescription = itemHighlightDescription;
        this.itemHighlightDuration = itemHighlightDuration;
        this.itemHighlightImage = itemHighlightImage;
        this.itemHighlightPrLevel = itemHighlightPrLevel;
        this.itemHighlightStyle = itemHighlightStyle;
        this.itemHighlightStyleBackground = itemHighlightStyleBackground;
        this.itemHighlightSubtitle1 = itemHighlightSubtitle1;
        this.itemHighlightSubtitle2 = itemHighlightSubtitle2;
        this.itemHighlightTitle = itemHighlightTitle;
        this.itemHighlightYear = itemHighlightYear;
    }

    @NonNull
    public static HighlightItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id is resolved at run time, so the sw600dp version is inflated on screens at
        // least 600dp wide. The generic result is cast to this type, so a binding of another class
        // for this layout would fail with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_highlight, root, attachToRoot);
    }
}
