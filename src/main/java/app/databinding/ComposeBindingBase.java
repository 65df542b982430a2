/*
 * Abstract data binding for a row whose only view is a ComposeView host; it stores that view and
 * inflates the matching layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of a row that is one ComposeView (layout/item_obviza_navigation_row).
 */
public abstract class ComposeBindingBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeBindingBase(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        // A local field count of zero means this base tracks no observable objects.
        super((Object) bindingComponent, root, 0);
        this.composeView = composeView;
    }

    @NonNull
    public static ComposeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding registered for this layout, and the result is
        // cast to this base, so a mismatch throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_obviza_navigation_row, root, attachToRoot);
    }
}
