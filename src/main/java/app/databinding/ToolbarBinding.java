/*
 * Abstract binding holder that keeps a layout's custom toolbar as a final field and passes a local
 * field count of 0. NoConnexionBinding builds on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.es.orangetv.presentation.view.component.toolbar.CustomToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

  public ToolbarBinding(DataBindingComponent bindingComponent, View root, CustomToolbar toolbar) {
    super((Object) bindingComponent, root, 0);
    this.toolbar = toolbar;
  }

  @NonNull
  public final CustomToolbar toolbar;
}
