/*
 * Base binding for layouts whose root is a ConstraintLayout; it keeps that layout as rootLayout
 * for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRootBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintRootBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // Zero local fields, so nothing is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

}
