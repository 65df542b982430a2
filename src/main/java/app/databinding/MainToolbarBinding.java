/*
 * Abstract base holding the toolbar layout's views, two bindable variables, settings and
 * layoutInfo, and abstract setters for them. It passes a local field count of 0 to
 * ViewDataBinding, so no observable is registered at this level.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ActionListModel;
import app.model.ToolbarSettings;

public abstract class MainToolbarBinding extends ViewDataBinding {

  /**
   * Fixed at 0 by the static block.
   */
  public static final int defaultId;
  @NonNull
  public final MediaRouteButton castButton;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView logoView;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleView;
  /**
   * Written through setSettings by concrete subclasses.
   */
  @Bindable
  public ToolbarSettings settings;
  @Bindable
  public ActionListModel layoutInfo;

  static {
    defaultId = 0;
  }

  /**
   * The argument order differs from the field order, so callers must pass views exactly in this
   * parameter order, for example the cast button first and the title view last.
   */
  public MainToolbarBinding(DataBindingComponent bindingComponent, View root,
      MediaRouteButton castButton,
      RecyclerView listView, ImageButton backButton,
      Toolbar toolbar, ImageView logoView,
      ImageButton closeButton, ImageView iconView,
      TextView titleView) {
    super((Object) bindingComponent, root, 0);
    this.castButton = castButton;
    this.listView = listView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.logoView = logoView;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  /**
   * Subclasses store the value and request a rebind; null is allowed by the annotation.
   */
  public abstract void setSettings(@Nullable ToolbarSettings settings);

  public abstract void setLayoutInfo(@Nullable ActionListModel layoutInfo);

}
