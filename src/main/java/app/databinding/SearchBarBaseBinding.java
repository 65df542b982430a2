package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that wraps one included layout binding.
 */
abstract public class SearchBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final PlayerLayoutBinding searchBar;

    public SearchBarBaseBinding(DataBindingComponent _bindingComponent, View _root, PlayerLayoutBinding searchBar) {
        // One observable local field is declared, which differs from the other bases that use
        // zero.
        super((Object) _bindingComponent, _root, 1);
        this.searchBar = searchBar;
    }
}
