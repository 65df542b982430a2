/*
 * Implements the title and subtitle binding for an image and two TextViews. Each setter stores its
 * string, sets its own dirty bit and requests a rebind. executeBindings then writes only the
 * TextViews whose bit, or the full-rebind bit, is set. setVariable routes ids 35 and 37 to the
 * same setters, which raise change notifications under those ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.orange.es.orangetv.R;

public final class NavigationObvizaBinding extends TitledImageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_navigation_obviza_cardview, 3);
        sViewsWithIds.put(R.id.item_content_vertical_image, 4);
    }

    // bit 0x1: title changed, bit 0x2: subtitle changed, bit 0x4: full rebind
    public long mDirtyFlags;

    /**
     * The constructor does not call invalidateAll, so the flags start at 0 and nothing is pending
     * until a setter or invalidateAll runs.
     */
    public NavigationObvizaBinding(final DataBindingComponent bindingComponent, final View root, final ImageView imageView, final TextView titleView, final TextView subtitleView) {
        super(bindingComponent, root, imageView, titleView, subtitleView);
    }

    @Override
    public final void setTitle(@Nullable final String string) {
        this.mTitle = string;
        // The bit is OR-ed in under the lock, so an executeBindings that clears the flags first
        // still leaves this bit pending. The notify id is the same one setVariable matches.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * @param subtitle The new subtitle string
     */
    @Override
    public final void setSubtitle(@Nullable final String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
        boolean variableSet = true;
        if (35 == variableId) {
            // A non-String value throws ClassCastException from the cast, and an unknown id
            // returns false without changing anything.
            setTitle((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewAndroidTextMTitle = mTitle;
        java.lang.String textViewAndroidTextMSubtitle = mSubtitle;

        // 0x5 matches the title or full-rebind bits, and 0x6 matches the subtitle or full-rebind
        // bits. After setTitle alone the flags are 0x1: 0x1&0x5 writes the title, and 0x1&0x6 is
        // 0, so the subtitle is left as is. After invalidateAll, 0x4 matches both masks.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, textViewAndroidTextMTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, textViewAndroidTextMSubtitle);
        }
    }
}
