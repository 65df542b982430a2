/*
 * View binding for the custom dialog layout, whose root is a ScrollView. The static inflate method
 * inflates the layout without a parent, looks up each required child by id in a fixed order, and
 * builds the binding only when all are present. The first missing view stops the lookup and raises
 * a NullPointerException carrying that view's resource name. The built object only holds final
 * references to the found views, and getRoot hands back the ScrollView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.es.orangetv.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button koButton;

  @NonNull
  public final Button koAdditionalButton;

  @NonNull
  public final Button koBiggerButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button okAdditionalButton;

  @NonNull
  public final Button okBiggerButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View listSeparator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePreview;

  /**
   * Stores the views as given; the presence checks live in inflate, so a direct call depends on
   * the caller passing real views.
   */
  public CustomDialogBinding(@NonNull ScrollView rootView, @NonNull Button koButton,
      @NonNull Button koAdditionalButton, @NonNull Button koBiggerButton, @NonNull Button okButton,
      @NonNull Button okAdditionalButton, @NonNull Button okBiggerButton,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull View listSeparator, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView titlePreview) {
    this.rootView = rootView;
    this.koButton = koButton;
    this.koAdditionalButton = koAdditionalButton;
    this.koBiggerButton = koBiggerButton;
    this.okButton = okButton;
    this.okAdditionalButton = okAdditionalButton;
    this.okBiggerButton = okBiggerButton;
    this.description = description;
    this.icon = icon;
    this.list = list;
    this.listSeparator = listSeparator;
    this.subtitle = subtitle;
    this.title = title;
    this.titlePreview = titlePreview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller
    // decides where it is attached.
    View root = inflater.inflate(R.layout.component_custom_dialog, null, false);
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // skips the return and leaves id naming the view that was missing.
    missingId: {
      id = R.id.custom_dialog_button_ko;
      // findChildViewById searches the descendants of root and yields null when the id is absent,
      // which is what each null check relies on.
      Button koButton = ViewBindings.findChildViewById(root, id);
      if (koButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ko_additional;
      Button koAdditionalButton = ViewBindings.findChildViewById(root, id);
      if (koAdditionalButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ko_bigger;
      Button koBiggerButton = ViewBindings.findChildViewById(root, id);
      if (koBiggerButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ok;
      Button okButton = ViewBindings.findChildViewById(root, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ok_additional;
      Button okAdditionalButton = ViewBindings.findChildViewById(root, id);
      if (okAdditionalButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ok_bigger;
      Button okBiggerButton = ViewBindings.findChildViewById(root, id);
      if (okBiggerButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_card;
      // The card is required for inflation to succeed, but it is not kept in the binding; only its
      // presence is checked.
      CardView card = ViewBindings.findChildViewById(root, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.custom_dialog_description;
      TextView description = ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.custom_dialog_icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.custom_dialog_list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.custom_dialog_list_separator;
      View listSeparator = ViewBindings.findChildViewById(root, id);
      if (listSeparator == null) {
        break missingId;
      }

      id = R.id.custom_dialog_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title_preview;
      TextView titlePreview = ViewBindings.findChildViewById(root, id);
      if (titlePreview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's top
      // element to be a ScrollView.
      return new CustomDialogBinding((ScrollView) root, koButton, koAdditionalButton,
          koBiggerButton, okButton, okAdditionalButton, okBiggerButton, description, icon, list,
          listSeparator, subtitle, title, titlePreview);
    }
    // getResourceName turns the numeric id into its full name, so if the title view is absent, the
    // message ends with the resource name of custom_dialog_title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
