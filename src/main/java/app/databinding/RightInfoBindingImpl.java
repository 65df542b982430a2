package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

/**
 * Item binding with thirteen mapped views and no bound data; the views are passed in explicitly.
 */
public final class RightInfoBindingImpl extends RightInfoBase {

    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 follow put order; the base constructor gets its views as arguments rather
        // than from these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_horizontal_right_info_image_card_view, 1);
        sViewsWithIds.put(R.id.item_horizontal_right_info_image, 2);
        sViewsWithIds.put(R.id.item_horizontal_right_info_delete_background, 3);
        sViewsWithIds.put(R.id.item_horizontal_right_info_delete_button, 4);
        sViewsWithIds.put(R.id.item_horizontal_right_info_channel, 5);
        sViewsWithIds.put(R.id.item_horizontal_right_info_subscription, 6);
        sViewsWithIds.put(R.id.item_horizontal_right_info_progress, 7);
        sViewsWithIds.put(R.id.item_horizontal_right_info_guideline_vertical_50, 8);
        sViewsWithIds.put(R.id.item_horizontal_right_info_title_layout, 9);
        sViewsWithIds.put(R.id.content_horizontal_right_info_title, 10);
        sViewsWithIds.put(R.id.content_horizontal_right_info_subtitle, 11);
        sViewsWithIds.put(R.id.content_horizontal_right_info_description, 12);
        sViewsWithIds.put(R.id.item_horizontal_right_info_bottom_view, 13);
    }

    /**
     * The parameter order must match RightInfoBase exactly, because several arguments share the
     * ImageView type and a swap would still compile.
     */
    public RightInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView descriptionView, TextView subtitleView, TextView titleView, View bottomView,
            ImageView channelImage, ImageView deleteBackground, ImageView deleteButton, ImageView image,
            ProgressBar progressBar, ImageView subscriptionImage) {
        super(bindingComponent, root, descriptionView, subtitleView, titleView, bottomView,
                channelImage, deleteBackground, deleteButton, image, progressBar, subscriptionImage);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views are written, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Marks a full rebind; the flags start at 0 because the constructor never invalidates.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever schedules a rebind.
        return false;
    }

}
