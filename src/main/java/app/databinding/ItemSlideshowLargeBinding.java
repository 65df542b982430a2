/*
 * Binding for a layout whose root LinearLayout holds a ConstraintLayout that includes a nested
 * shadows layout. mapBindings fills 12 slots, placing the nested binding at slot 2 and nine
 * id-mapped views at slots 3 to 11. The nested binding is registered as a child. Lifecycle owner,
 * invalidation, pending checks and execution are forwarded to it, while this binding binds no data
 * itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.orange.es.orangetv.R;

public final class ItemSlideshowLargeBinding extends BaseBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // The view at slot 1, the ConstraintLayout, includes component_item_shadows, and its
        // binding is stored at index 2.
        includedLayouts.setIncludes(1, new String[] {"component_item_shadows"}, new int[] {2}, new int[] {R.layout.component_item_shadows});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.item_slideshow_image, 3);
        viewIdMap.put(R.id.item_slideshow_title, 4);
        viewIdMap.put(R.id.item_slideshow_title_treatment, 5);
        viewIdMap.put(R.id.item_slideshow_year, 6);
        viewIdMap.put(R.id.item_slideshow_pr_level, 7);
        viewIdMap.put(R.id.item_slideshow_duration, 8);
        viewIdMap.put(R.id.item_slideshow_description, 9);
        viewIdMap.put(R.id.item_slideshow_action_list, 10);
        viewIdMap.put(R.id.item_slideshow_guideline, 11);
    }

    @Nullable
    public final GenericBaseBinding shadowsBinding;

    public long dirtyFlags;

    public ItemSlideshowLargeBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // mapBindings runs before the private constructor, because the array it returns feeds the
        // tag clearing and the shadowsBinding field.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, includedLayouts, viewIdMap));
    }

    private ItemSlideshowLargeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // All bits set marks everything dirty; invalidateAll at the end replaces this with 0x1.
        this.dirtyFlags = 0xffffffffffffffffL;
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.shadowsBinding = (GenericBaseBinding) bindings[2];
        // Registers the shadows binding as a child of this one.
        setContainedBinding(this.shadowsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as its parent.
        this.shadowsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        // A pass on the parent also runs the pending bindings of the included layout.
        ViewDataBinding.executeBindingsOn(shadowsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (shadowsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Invalidation cascades, so the included layout is rebound on the next pass too.
        shadowsBinding.invalidateAll();
        requestRebind();
    }
}
