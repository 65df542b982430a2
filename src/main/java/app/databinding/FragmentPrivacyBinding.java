/*
 * Binds a privacy screen made of titles, subtitles, text blocks and one link button, without any
 * variables. executeBindings only clears the dirty flag and touches no views. invalidateAll sets
 * that flag and requests a rebind, and hasPendingBindings reports it. setVariable accepts any id
 * without storing a value, and onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public final class FragmentPrivacyBinding extends BaseBinding {

    /**
     * Maps 29 view ids to distinct slots from 1 to 29, with the link button at slot 21 between the
     * text and subtitle entries; a new entry needs a slot not already taken.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.privacy_title, 1);
        sViewsWithIds.put(R.id.privacy_text_1, 2);
        sViewsWithIds.put(R.id.privacy_subtitle_1, 3);
        sViewsWithIds.put(R.id.privacy_text_2, 4);
        sViewsWithIds.put(R.id.privacy_subtitle_2, 5);
        sViewsWithIds.put(R.id.privacy_text_3, 6);
        sViewsWithIds.put(R.id.privacy_subtitle_3, 7);
        sViewsWithIds.put(R.id.privacy_text_4, 8);
        sViewsWithIds.put(R.id.privacy_text_5, 9);
        sViewsWithIds.put(R.id.privacy_subtitle_4, 10);
        sViewsWithIds.put(R.id.privacy_text_6, 11);
        sViewsWithIds.put(R.id.privacy_text_7, 12);
        sViewsWithIds.put(R.id.privacy_text_8, 13);
        sViewsWithIds.put(R.id.privacy_subtitle_5, 14);
        sViewsWithIds.put(R.id.privacy_text_9, 15);
        sViewsWithIds.put(R.id.privacy_text_10, 16);
        sViewsWithIds.put(R.id.privacy_subtitle_6, 17);
        sViewsWithIds.put(R.id.privacy_text_11, 18);
        sViewsWithIds.put(R.id.privacy_subtitle_7, 19);
        sViewsWithIds.put(R.id.privacy_text_12, 20);
        sViewsWithIds.put(R.id.privacy_link_button, 21);
        sViewsWithIds.put(R.id.privacy_subtitle_8, 22);
        sViewsWithIds.put(R.id.privacy_text_13, 23);
        sViewsWithIds.put(R.id.privacy_subtitle_9, 24);
        sViewsWithIds.put(R.id.privacy_text_14, 25);
        sViewsWithIds.put(R.id.privacy_subtitle_10, 26);
        sViewsWithIds.put(R.id.privacy_text_15, 27);
        sViewsWithIds.put(R.id.privacy_subtitle_11, 28);
        sViewsWithIds.put(R.id.privacy_text_16, 29);
    }

    /**
     * The caller chooses how many observed fields the base tracks, and this count is passed
     * straight through; onFieldChange still returns false for every change reported on them.
     */
    public FragmentPrivacyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * The lock keeps this read consistent with invalidateAll on another thread. After
     * invalidateAll the flag is 1, and this returns true until executeBindings resets it to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, so a caller cannot tell an unknown variable from one that was used.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
