/*
 * Holds typed references to the views of the social share layout. inflate builds the view tree
 * without attaching it, adds it to the parent when asked, then hands it to bind. bind looks up
 * each required child by id and either returns a binding holding all four or throws naming the
 * first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.orange.es.orangetv.R;

/**
 * View binding of layout/fragment_social_share: the share targets and the back button.
 */
public final class FragmentSocialShareBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a layout with another root type fails
     * there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton socialShareBackButton;
    @NonNull
    public final TextView socialShareMessage;
    @NonNull
    public final TextView socialShareMoreOptions;
    @NonNull
    public final TextView socialShareWhatsapp;

    public FragmentSocialShareBinding(@NonNull LinearLayout rootView, @NonNull ImageButton socialShareBackButton, @NonNull TextView socialShareMessage, @NonNull TextView socialShareMoreOptions, @NonNull TextView socialShareWhatsapp) {
        this.rootView = rootView;
        this.socialShareBackButton = socialShareBackButton;
        this.socialShareMessage = socialShareMessage;
        this.socialShareMoreOptions = socialShareMoreOptions;
        this.socialShareWhatsapp = socialShareWhatsapp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent;
        // when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_social_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialShareBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for any missing view: each lookup first stores its id,
        // so after a break id names the view not found, e.g. a missing social_share_message puts
        // that id's resource name in the exception.
        missingId: {
            id = R.id.social_share_back_button;
            ImageButton socialShareBackButton = ViewBindings.findChildViewById(rootView, id);
            if (socialShareBackButton == null) {
                break missingId;
            }
            id = R.id.social_share_message;
            TextView socialShareMessage = ViewBindings.findChildViewById(rootView, id);
            if (socialShareMessage == null) {
                break missingId;
            }
            id = R.id.social_share_more_options;
            TextView socialShareMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (socialShareMoreOptions == null) {
                break missingId;
            }
            id = R.id.social_share_whatsapp;
            TextView socialShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (socialShareWhatsapp == null) {
                break missingId;
            }
            return new FragmentSocialShareBinding((LinearLayout) rootView, socialShareBackButton, socialShareMessage, socialShareMoreOptions, socialShareWhatsapp);
        }
        // Reached only through a break; the resource name is resolved here just for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
