/*
 * Holds two views of a downloads layout, a plain content view and a Compose host, for subclasses
 * to bind. Zero is passed to the base as the observed-field count, so no observable is tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @NonNull
    public  final View contentView;
    @NonNull
    public  final androidx.compose.ui.platform.ComposeView composeView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The Compose view comes before the content view in the parameter list, which is the reverse
     * of the field order.
     */
    public DownloadsBindingBase(
            DataBindingComponent _bindingComponent,
            View _root,
            ComposeView composeView, View contentView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.contentView = contentView;
        this.composeView = composeView;
    }
}
