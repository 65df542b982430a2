/*
 * Builds a typed holder for the portrait most-watched item in the same way as the landscape one.
 * inflate creates the layout unattached and then calls bind. bind resolves the poster image and
 * the rank-number view, in that order, and throws naming the first id it cannot find. The
 * resulting final fields give callers direct access to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.orange.es.orangetv.R;

/**
 * View binding of layout/item_most_watched_vertical: a poster with its rank number.
 */
public final class ItemSelsaLiaVerticalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView itemContentVerticalImage;
    @NonNull
    public final ImageView ivRankNumber;

    public ItemSelsaLiaVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemContentVerticalImage, @NonNull ImageView ivRankNumber) {
        this.rootView = rootView;
        this.itemContentVerticalImage = itemContentVerticalImage;
        this.ivRankNumber = ivRankNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelsaLiaVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent's layout params without adding the
        // view, so the optional addView below is the only place the view is attached.
        View root = inflater.inflate(R.layout.item_most_watched_vertical, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since it is dereferenced
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelsaLiaVerticalBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves the failing id in place
        // for the message after the block.
        missingId: {
            id = R.id.item_content_vertical_image;
            ImageView itemContentVerticalImage = ViewBindings.findChildViewById(rootView, id);
            if (itemContentVerticalImage == null) {
                break missingId;
            }
            id = R.id.iv_rank_number;
            ImageView ivRankNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivRankNumber == null) {
                break missingId;
            }
            // This cast assumes the layout's root is a ConstraintLayout.
            return new ItemSelsaLiaVerticalBinding((ConstraintLayout) rootView, itemContentVerticalImage, ivRankNumber);
        }
        // Example: if the poster image is missing, the loop stops at the first check and the name
        // of item_content_vertical_image is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
