/*
 * Groups the views of a navigation screen behind one ViewBinding whose getRoot returns the stored
 * root view. These include title texts, edit, reset, back and done buttons, a logo and the
 * NavigationComponent row list. Fields marked @Nullable may hold null and must be checked before
 * use, while the @NonNull ones are expected on every instance. The constructor only assigns fields
 * and does no lookup or checking.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;

public final class NavigationLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View, so the root is not tied to any one layout class.
   */
  @NonNull
  public final View rootView;

  @Nullable
  public final Button backButton;

  @Nullable
  public final Button doneButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final NavigationComponent rowsList;

  /**
   * This field and the empty-state and environment views after it are all nullable, so code that
   * shows an empty state must test each one for null first.
   */
  @Nullable
  public final ConstraintLayout sceneNavigationChannelsLayout;

  @Nullable
  public final ConstraintLayout sceneNavigationEmptyLayout;

  @Nullable
  public final TextView sceneNavigationEmptyTextOutlined;

  @Nullable
  public final NestedScrollView sceneNavigationEmptyView;

  @Nullable
  public final TextView sceneNavigationEnvironment;

  @Nullable
  public final TextView sceneNavigationEnvironmentOutlined;

  /**
   * The parameter order differs from the field order, with logoIcon and navigationTitle placed
   * before editButton. Several neighbouring parameters share a type, so a misordered call that
   * swaps two Buttons or two TextViews compiles and wires the wrong view.
   */
  public NavigationLayoutBinding(@NonNull View rootView, @Nullable Button backButton,
      @Nullable Button doneButton, @NonNull ImageView logoIcon,
      @NonNull TextView navigationTitle, @NonNull Button editButton,
      @NonNull Button resetButton, @NonNull TextView secondaryTitle,
      @NonNull NavigationComponent rowsList,
      @Nullable ConstraintLayout sceneNavigationChannelsLayout,
      @Nullable ConstraintLayout sceneNavigationEmptyLayout,
      @Nullable TextView sceneNavigationEmptyTextOutlined,
      @Nullable NestedScrollView sceneNavigationEmptyView,
      @Nullable TextView sceneNavigationEnvironment,
      @Nullable TextView sceneNavigationEnvironmentOutlined) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.logoIcon = logoIcon;
    this.navigationTitle = navigationTitle;
    this.editButton = editButton;
    this.resetButton = resetButton;
    this.secondaryTitle = secondaryTitle;
    this.rowsList = rowsList;
    this.sceneNavigationChannelsLayout = sceneNavigationChannelsLayout;
    this.sceneNavigationEmptyLayout = sceneNavigationEmptyLayout;
    this.sceneNavigationEmptyTextOutlined = sceneNavigationEmptyTextOutlined;
    this.sceneNavigationEmptyView = sceneNavigationEmptyView;
    this.sceneNavigationEnvironment = sceneNavigationEnvironment;
    this.sceneNavigationEnvironmentOutlined = sceneNavigationEnvironmentOutlined;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
