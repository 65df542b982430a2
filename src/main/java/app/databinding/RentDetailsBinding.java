/*
 * A rental detail binding that passes its price, old price, strike-through, separator and title
 * views up to DetailHeaderBinding. A static table maps those five view IDs to slots 1 to 5. A
 * single dirty bit records whether a rebind is pending, and running the bindings only clears that
 * bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class RentDetailsBinding extends DetailHeaderBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.orange.es.orangetv.R.id.rent_title_text, 1);
        viewIds.put(com.orange.es.orangetv.R.id.rent_separator, 2);
        viewIds.put(com.orange.es.orangetv.R.id.rent_old_price_text, 3);
        viewIds.put(com.orange.es.orangetv.R.id.rent_strike_through, 4);
        viewIds.put(com.orange.es.orangetv.R.id.rent_price_text, 5);
    }

    public long dirtyFlags;
    public RentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView rentPriceText, TextView rentOldPriceText, View rentStrikeThrough, View rentSeparator, TextView rentTitleText) {
        // The views are passed by position, so their order must match DetailHeaderBinding's
        // constructor exactly.
        super(bindingComponent, root, rentPriceText, rentOldPriceText, rentStrikeThrough, rentSeparator, rentTitleText);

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
 boolean variableSet = true;

return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
