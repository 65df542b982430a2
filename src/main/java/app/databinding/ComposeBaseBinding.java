/*
 * Abstract data-binding base that holds one ComposeView; it passes 0 as the local field count, so
 * ViewDataBinding watches no observable fields for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBaseBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    public ComposeBaseBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super((Object) bindingComponent, root, 0);
        this.composeView = composeView;
    }
}
