/*
 * Abstract binding for a search item layout with a filter icon and a text view, both fixed at
 * construction; zero observed fields are passed to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @NonNull
    public final ImageView searchFilterIcon;
    @NonNull
    public final TextView text;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The icon comes before the text, matching the order of the field declarations.
     */
    public SearchBindingBase(DataBindingComponent _bindingComponent, View _root, ImageView searchFilterIcon, TextView text) {
        super((Object) _bindingComponent, _root, 0);
        this.searchFilterIcon = searchFilterIcon;
        this.text = text;
    }
}
