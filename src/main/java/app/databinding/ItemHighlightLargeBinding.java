/*
 * Binds a large highlight item whose views are all handed in ready-made and passed on to
 * HighlightItemBaseBinding, so no view lookups or binding expressions run in this class. The only
 * state is the dirty-flag word. invalidateAll sets it to 0x1 and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings just resets it to 0.
 * setVariable accepts any id without storing the value, and onFieldChange always returns false, so
 * no field change ever triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.component.actions.ComponentActions;

/**
 * Binding for the highlight item layout with no bindable variables; every view is passed in
 * ready-made to the base class.
 */
public final class ItemHighlightLargeBinding extends HighlightItemBaseBinding  {

    /**
     * Keys are view ids; values 1 to 12 are indices into the bindings array, in the order listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The map is filled once when the class loads. SparseIntArray.put replaces an existing
        // key, so if a view id were listed twice only its last slot would be kept.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_highlight_image_card, 1);
        sViewsWithIds.put(R.id.item_highlight_image, 2);
        sViewsWithIds.put(R.id.item_highlight_style_background, 3);
        sViewsWithIds.put(R.id.item_highlight_style, 4);
        sViewsWithIds.put(R.id.item_highlight_title, 5);
        sViewsWithIds.put(R.id.item_highlight_year, 6);
        sViewsWithIds.put(R.id.item_highlight_pr_level, 7);
        sViewsWithIds.put(R.id.item_highlight_duration, 8);
        sViewsWithIds.put(R.id.item_highlight_description, 9);
        sViewsWithIds.put(R.id.item_highlight_subtitle_1, 10);
        sViewsWithIds.put(R.id.item_highlight_subtitle_2, 11);
        sViewsWithIds.put(R.id.item_highlight_actions, 12);
    }

    /**
     * Starts at 0 by Java default rather than -1, so hasPendingBindings reports false until
     * invalidateAll is first called.
     */
    public long mDirtyFlags;

    /**
     * Arguments are alphabetical by field name rather than in layout order, and must stay in the
     * same order as the base constructor's.
     */
    public ItemHighlightLargeBinding(final DataBindingComponent bindingComponent, final View root, final ComponentActions itemHighlightActions, final TextView itemHighlightCount, final TextView itemHighlightDescription, final ImageView itemHighlightImage, final TextView itemHighlightImageCardFrame, final TextView itemHighlightPrLevel, final CardView itemHighlightStyle, final TextView itemHighlightStyleBackground, final TextView itemHighlightSubtitle1, final TextView itemHighlightSubtitle2, final TextView itemHighlightTitle) {
        super(bindingComponent, root, itemHighlightActions, itemHighlightCount, itemHighlightDescription, itemHighlightImage, itemHighlightImageCardFrame, itemHighlightPrLevel, itemHighlightStyle, itemHighlightStyleBackground, itemHighlightSubtitle1, itemHighlightSubtitle2, itemHighlightTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and drops the value, so a caller passing an id this
        // layout does not declare cannot tell from the result.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // A plain assignment is enough here because 0x1 is the only bit this class ever
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views. Clearing the flag is all a pass does, and it is what
            // makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
