package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base that forwards the component, root and field count unchanged to ViewDataBinding.
 */
public abstract class SimpleBindingBase extends ViewDataBinding {
  public static final int defaultFlag = 0;

  public SimpleBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
