package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.component.toolbar.CustomToolbar;

/**
 * Binding over a login layout with a frame and a toolbar; it has no variables and observes
 * nothing.
 */
public final class LoginBindingImpl extends ContentBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array mapBindings fills; slot 0 is the root, so ids start
        // at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_frame_layout, 1);
        sViewsWithIds.put(R.id.login_toolbar, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never called with a live id.
        super(bindingComponent, root, 0);
        FrameLayout loginFrameLayout = (FrameLayout) bindings[1];
        CustomToolbar loginToolbar = (CustomToolbar) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so later lookups of this layout find this binding.
        setRootTag(root);
        // Called last, after the views are read, so the first rebind sees a fully built binding.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
