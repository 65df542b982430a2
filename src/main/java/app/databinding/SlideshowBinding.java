/*
 * Concrete binding for a slideshow component with a slideshow view and its indicator; it binds no
 * variables, so its bind cycle is one dirty bit that invalidateAll sets and executeBindings
 * clears, and a static factory inflates the component layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.orange.es.orangetv.R;

public  final class SlideshowBinding extends app.databinding.BaseBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slideshow, 1);
        sViewsWithIds.put(R.id.slideshow_indicator, 2);
    }

    /**
     * Only bit 0x1 is ever written; zero means nothing is pending.
     */
    public long mDirtyFlags;

    public SlideshowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set; the value is discarded.
        return true;
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is watched, so nothing but invalidateAll marks this binding dirty.
        return false;
    }

    @NonNull
    public static SlideshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type fixes the binding class, so the layout must be bound to SlideshowBinding
        // or the implicit cast fails.
        return DataBindingUtil.inflate(inflater, R.layout.component_slideshow, root, attachToRoot);
    }
}
