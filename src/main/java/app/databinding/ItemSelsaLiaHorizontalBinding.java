/*
 * Builds a typed holder for the landscape most-watched item. inflate creates the layout without
 * attaching it and passes the root to bind. bind looks up the image and the rank-number view and
 * fails with the missing view's resource name if either one is absent. The three views sit in
 * final fields for callers to fill.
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
 * View binding of layout/item_most_watched_horizontal: a landscape image with its rank number.
 */
public final class ItemSelsaLiaHorizontalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView itemContentHorizontalImage;
    @NonNull
    public final ImageView ivRankNumber;

    public ItemSelsaLiaHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemContentHorizontalImage, @NonNull ImageView ivRankNumber) {
        this.rootView = rootView;
        this.itemContentHorizontalImage = itemContentHorizontalImage;
        this.ivRankNumber = ivRankNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelsaLiaHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the parent supplies the layout params
        // and attaching happens separately below.
        View root = inflater.inflate(R.layout.item_most_watched_horizontal, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because parent is used here without a
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelsaLiaHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the view id
        // that was not found, so one throw below can name it.
        missingId: {
            id = R.id.item_content_horizontal_image;
            ImageView itemContentHorizontalImage = ViewBindings.findChildViewById(rootView, id);
            if (itemContentHorizontalImage == null) {
                break missingId;
            }
            id = R.id.iv_rank_number;
            ImageView ivRankNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivRankNumber == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSelsaLiaHorizontalBinding((ConstraintLayout) rootView, itemContentHorizontalImage, ivRankNumber);
        }
        // Example: if only the rank view is absent, id is R.id.iv_rank_number and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
