/*
 * Abstract binding holder for a layout whose LinearLayout content sits between a top spacer view
 * and a bottom spacer view. It only stores these three views and passes a local field count of 0,
 * so nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

  public LinearContainerBinding(DataBindingComponent bindingComponent, View root, View topSpacer,
      LinearLayout content, View bottomSpacer) {
    super((Object) bindingComponent, root, 0);
    this.topSpacer = topSpacer;
    this.content = content;
    this.bottomSpacer = bottomSpacer;
  }
  @NonNull
  public final View topSpacer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View bottomSpacer;
}
