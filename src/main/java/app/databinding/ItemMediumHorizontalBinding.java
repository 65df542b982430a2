/*
 * Binds the medium horizontal card layout. The constructor stores the four views it is given, and
 * inflate builds the binding through DataBindingUtil from R.layout.item_medium_horizontal. No
 * variables exist, so setVariable rejects every id and onFieldChange always returns false. The
 * dirty-flag word starts at -1, so the binding reports pending work until the first
 * executeBindings, which only resets it to 0. invalidateAll sets it to 0x1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.orange.es.orangetv.R;

/**
 * Binding of layout/item_medium_horizontal, a card with an image, a title and a description; it
 * has no variables.
 */
public final class ItemMediumHorizontalBinding extends BaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_content_horizontal_image, 1);
        sViewsWithIds.put(R.id.item_medium_horizontal_title, 2);
        sViewsWithIds.put(R.id.item_content_horizontal_description, 3);
    }
    @NonNull
    public final TextView itemContentHorizontalDescription;
    @NonNull
    public final ImageView itemContentHorizontalImage;
    @NonNull
    public final CardView itemMediumHorizontalCard;
    @NonNull
    public final TextView itemMediumHorizontalTitle;

    public long mDirtyFlags = -1L;

    public ItemMediumHorizontalBinding(DataBindingComponent bindingComponent, View root, TextView itemContentHorizontalDescription,
            ImageView itemContentHorizontalImage, CardView itemMediumHorizontalCard, TextView itemMediumHorizontalTitle) {
        // Passes 0 as the local field count because no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.itemContentHorizontalDescription = itemContentHorizontalDescription;
        this.itemContentHorizontalImage = itemContentHorizontalImage;
        this.itemMediumHorizontalCard = itemMediumHorizontalCard;
        this.itemMediumHorizontalTitle = itemMediumHorizontalTitle;
    }

    @NonNull
    public static ItemMediumHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows the LayoutInflater rules: with attachToRoot true the inflated view is added to
        // root, and root may be null only when not attaching.
        return DataBindingUtil.inflate(inflater, R.layout.item_medium_horizontal, root, attachToRoot);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id tells the caller that this layout took no variable.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
