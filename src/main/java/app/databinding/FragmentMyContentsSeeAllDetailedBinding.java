/*
 * View binding for the detailed see-all screen. The constructor stores the root ConstraintLayout
 * and six child views, and getRoot returns that root for the host to attach. The getter methods
 * hand out those same child views under the names the screen uses. There is no dirty tracking:
 * every reference is fixed once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent;

public final class FragmentMyContentsSeeAllDetailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View divider;

  @NonNull
  public final NavigationComponent navigation;

  @NonNull
  public final TextView subtitle;

  public FragmentMyContentsSeeAllDetailedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ImageView badge, @NonNull View divider,
      @NonNull NavigationComponent navigation, @NonNull TextView subtitle) {
    // The seven references are assigned here once and are final, so callers can keep them for as
    // long as the binding lives.
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.badge = badge;
    this.divider = divider;
    this.navigation = navigation;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /* The views of fragment_my_contents_see_all_detailed under the names that screen reads them by. */
  @NonNull
  public ImageView getMyContentsSeeAllDetailedCancelButton() { return icon; }

  /**
   * Each getter, like the cancel-button one above, returns a stored field directly with no lookup:
   * label here, then badge, divider, navigation and subtitle.
   */
  @NonNull
  public TextView getMyContentsSeeAllDetailedDateSortingButton() { return label; }

  @NonNull
  public ImageView getMyContentsSeeAllDetailedEditButton() { return badge; }

  @NonNull
  public View getMyContentsSeeAllDetailedFilterView() { return divider; }

  @NonNull
  public NavigationComponent getMyContentsSeeAllDetailedRows() { return navigation; }

  @NonNull
  public TextView getMyContentsSeeAllDetailedTitleSortingButton() { return subtitle; }
}
