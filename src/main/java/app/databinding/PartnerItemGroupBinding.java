/*
 * Concrete binding for an expandable partner group row that includes a partner item layout and
 * owns that layout's binding as a child. Pending work is split between this binding's own dirty
 * bits and the child's, so invalidation, pending checks, execution and the lifecycle owner are all
 * passed on to the child. A change reported by the child through onFieldChange marks this binding
 * dirty, which leads to the child being executed again on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.orange.es.orangetv.R;

public  final class PartnerItemGroupBinding extends app.databinding.PartnerContainerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the view holding the include at 0, the included partner layout at 1 and the
        // four id-mapped views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] _currIncludes = new String[1];
        int[] _currRes = new int[1];
        _currIncludes[0] = "item_partner_layout";
        _currRes[0] = 1;
        // Slot 0 contains the include, whose tag is item_partner_layout and which lands in slot 1.
        sIncludes.setIncludes(0, _currIncludes, _currRes, new int[]{R.layout.item_partner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.partner_item_title, 2);
        sViewsWithIds.put(R.id.partner_item_group_indicator_expand, 3);
        sViewsWithIds.put(R.id.partner_item_group_indicator_collapse, 4);
        sViewsWithIds.put(R.id.partners_row_divider, 5);
    }

    /**
     * Bit 0x1 marks a change raised by the child and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags;

    public PartnerItemGroupBinding(DataBindingComponent bindingComponent, View root, app.databinding.SimpleBaseBinding partner, ConstraintLayout layout, View divider) {
        super(bindingComponent, root, partner, layout, divider);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(partner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Flags are cleared before the child runs, so a change raised while it runs sets a new bit
        // for the next pass.
        ViewDataBinding.executeBindingsOn(partner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1; either value makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since its views are not refreshed by this binding's own
        // flags.
        partner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can have work pending even when this binding's own flags are clear.
        if (partner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as this one.
        partner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included partner binding.
            case 0: {
                return onChangePartner((app.databinding.SimpleBaseBinding) object, fieldId);
        }
        }
        return false;
    }
    private boolean onChangePartner(final app.databinding.SimpleBaseBinding Partner, final int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to any property and sets bit 0x1; other field ids are
            // ignored and return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
