/*
 * Binding for a downloads screen that passes a Compose view and a content view to
 * DownloadsBindingBase. It accepts a DownloadsViewModel through setVariable but binds no values
 * from it. invalidateAll marks the binding dirty and schedules a rebind, hasPendingBindings reads
 * the flag under the same lock, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;
import toolbar.actions.DownloadsViewModel;

public final class DownloadsBinding extends DownloadsBindingBase {

    /**
     * View ids keyed to slot indexes 1 to 15, filled once when the class loads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.downloads_progress, 1);
        sViewsWithIds.put(R.id.downloads_empty_title, 2);
        sViewsWithIds.put(R.id.download_icon, 3);
        sViewsWithIds.put(R.id.downloads_empty_description_container, 4);
        sViewsWithIds.put(R.id.downloads_empty_description, 5);
        sViewsWithIds.put(R.id.empty_downloads_group, 6);
        sViewsWithIds.put(R.id.downloads_edit_button, 7);
        sViewsWithIds.put(R.id.downloads_list, 8);
        sViewsWithIds.put(R.id.filled_downloads_group, 9);
        sViewsWithIds.put(R.id.episodes_downloaded_text, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.size_downloaded_text, 12);
        sViewsWithIds.put(R.id.downloaded_series_info_group, 13);
        sViewsWithIds.put(R.id.downloads_more_content, 14);
        sViewsWithIds.put(R.id.downloads_compose_view, 15);
    }

    public DownloadsBinding(DataBindingComponent bindingComponent, View root,
                            ComposeView composeView, View contentView) {
        super(bindingComponent, root, composeView, contentView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 39 is claimed; a non-null object of another type throws ClassCastException from
        // the cast.
        if (39 == variableId) {
            // the view model is only checked for its type, nothing is bound from it
            DownloadsViewModel viewModel = (DownloadsViewModel) variable;
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to push to views, so a rebind just clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Read and written only inside synchronized(this) blocks in this class.
     */
    public long mDirtyFlags;
}
