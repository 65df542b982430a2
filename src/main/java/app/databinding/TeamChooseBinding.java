/*
 * A binding for a team choice layout that hands its title, subtitle and RecyclerView to
 * ListHeaderBinding. A static table maps those three view IDs to slots 1 to 3. One dirty bit
 * tracks a pending rebind, which executeBindings only clears.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class TeamChooseBinding extends ListHeaderBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.orange.es.orangetv.R.id.team_choose_title, 1);
        viewIds.put(com.orange.es.orangetv.R.id.team_choose_subtitle, 2);
        viewIds.put(com.orange.es.orangetv.R.id.team_list_recycler, 3);

    }

    public long dirtyFlags;
    public TeamChooseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText, RecyclerView listRecycler) {
        // The views are passed by position, so their order must match ListHeaderBinding's
        // constructor.
        super(bindingComponent, root, titleText, subtitleText, listRecycler);

    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
 // Returns true for every ID without storing the value or marking anything dirty.
 boolean variableSet = true;

return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
