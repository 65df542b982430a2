/*
 * Binds an episode card layout of twelve id-mapped views, but gives none of them a value:
 * executeBindings only clears the dirty flag. The root container comes from
 * EpisodeCardBaseBinding. invalidateAll and hasPendingBindings track a single dirty bit, every
 * variable id is accepted without being stored, and observed-field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class ItemEpisodeBinding extends EpisodeCardBaseBinding {
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Maps twelve view ids to distinct slots from 1 to 12, with the image container at slot 1
        // ahead of the image and the provider logo.
        VIEW_IDS.put(R.id.episode_image_container, 1);
        VIEW_IDS.put(R.id.episode_image, 2);
        VIEW_IDS.put(R.id.episode_provider_logo, 3);
        VIEW_IDS.put(R.id.episode_play, 4);
        VIEW_IDS.put(R.id.episode_progress, 5);
        VIEW_IDS.put(R.id.episode_number, 6);
        VIEW_IDS.put(R.id.episode_duration, 7);
        VIEW_IDS.put(R.id.episode_title, 8);
        VIEW_IDS.put(R.id.episode_description, 9);
        VIEW_IDS.put(R.id.episode_info, 10);
        VIEW_IDS.put(R.id.episode_download, 11);
        VIEW_IDS.put(R.id.episode_share, 12);
    }
    public ItemEpisodeBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container) {
        super(_bindingComponent, _root, container);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigns exactly 1 instead of OR-ing, since 1 is the only bit this class uses; requestRebind
     * then schedules the pass that clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every change, so no observed field ever causes a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and drops the value, so a call with an unknown id still succeeds.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
