/*
 * A binding for an actions layout that contains an included shadows layout. The constructor maps
 * 25 view slots from static tables, clears the tags on the root and inner container, and wires the
 * nested shadows binding before invalidating everything. Invalidation, pending checks, execution
 * and the lifecycle owner are all forwarded to that nested binding, so the two rebind together.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class VpsActionsBinding extends BaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        // The 25 matches the slot count passed to mapBindings: root 0, container 1, shadows 2, and
        // view IDs 3 to 24.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(1, new String[] {"component_item_shadows"}, new int[] {2}, new int[] {com.orange.es.orangetv.R.layout.component_item_shadows});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.orange.es.orangetv.R.id.vps_background_image, 3);
        viewIds.put(com.orange.es.orangetv.R.id.vps_provider_logo, 4);
        viewIds.put(com.orange.es.orangetv.R.id.vps_title, 5);
        viewIds.put(com.orange.es.orangetv.R.id.vps_title_image, 6);
        viewIds.put(com.orange.es.orangetv.R.id.vps_year, 7);
        viewIds.put(com.orange.es.orangetv.R.id.vps_parental, 8);
        viewIds.put(com.orange.es.orangetv.R.id.vps_duration, 9);
        viewIds.put(com.orange.es.orangetv.R.id.vps_series_info, 10);
        viewIds.put(com.orange.es.orangetv.R.id.vps_info, 11);
        viewIds.put(com.orange.es.orangetv.R.id.vps_play, 12);
        viewIds.put(com.orange.es.orangetv.R.id.vps_continue, 13);
        viewIds.put(com.orange.es.orangetv.R.id.vps_rent, 14);
        viewIds.put(com.orange.es.orangetv.R.id.vps_purchase, 15);
        viewIds.put(com.orange.es.orangetv.R.id.vps_subscribe, 16);
        viewIds.put(com.orange.es.orangetv.R.id.vps_more_options, 17);
        viewIds.put(com.orange.es.orangetv.R.id.vps_fav, 18);
        viewIds.put(com.orange.es.orangetv.R.id.vps_download, 19);
        viewIds.put(com.orange.es.orangetv.R.id.vps_like, 20);
        viewIds.put(com.orange.es.orangetv.R.id.vps_dislike, 21);
        viewIds.put(com.orange.es.orangetv.R.id.vps_share, 22);
        viewIds.put(com.orange.es.orangetv.R.id.vps_rate, 23);
        viewIds.put(com.orange.es.orangetv.R.id.vps_catalogue, 24);
    }
    @Nullable
    public final GenericBaseBinding shadows;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending before any pass; the
     * constructor's invalidateAll then sets it to 0x1.
     */
    public long dirtyFlags = -1L;
    public VpsActionsBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root view and fills the array by slot, using includes for nested
        // layouts and viewIds for ID lookups.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includes, viewIds);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.shadows = (GenericBaseBinding) bindings[2];
        setContainedBinding(this.shadows);
        setRootTag(root);
        // Must run after shadows is assigned, because invalidateAll calls shadows.invalidateAll.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The nested shadows binding runs after this binding's own flags are cleared.
        executeBindingsOn(shadows);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        shadows.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The pair is pending if either this binding's flags or the nested binding has work.
        if (shadows.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included layout observed on the same lifecycle.
        shadows.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
