/*
 * Abstract data-binding base exposing a single ComposeView, plus a static factory that inflates a
 * layout through DataBindingUtil and returns the result typed as this binding.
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

public abstract class ComposeOnlyBinding extends ViewDataBinding {
    /**
     * Fixed at 0; the value is assigned once in the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ComposeView composeView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ComposeOnlyBinding(DataBindingComponent _bindingComponent, View _root, ComposeView composeView) {
        // A field count of 0 means no observable field is tracked for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.composeView = composeView;
    }

    @NonNull
    public static ComposeOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from this method's return type, so the inflated layout must
        // be bound to a subclass of this class or the implicit cast fails with a
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_navigation_filter, root, attachToRoot);
    }
}
