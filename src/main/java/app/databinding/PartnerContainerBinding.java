/*
 * Abstract binding holder for a container layout that includes a partner sub-binding beside a
 * ConstraintLayout and a divider view. Unlike the other abstract holders here, it passes a local
 * field count of 1 to the base class, which gives it one observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PartnerContainerBinding extends ViewDataBinding {

  public PartnerContainerBinding(DataBindingComponent bindingComponent, View root,
      SimpleBaseBinding partner, ConstraintLayout container, View divider) {
    super((Object) bindingComponent, root, 1);
    this.partner = partner;
    this.container = container;
    this.divider = divider;
  }
  @NonNull
  public final SimpleBaseBinding partner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;
}
