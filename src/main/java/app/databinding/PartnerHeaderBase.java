/*
 * Holds a single divider view for a data-binding row layout; a concrete subclass passes in the
 * root and the divider, and this base tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the partner header row binding (layout/item_partner_header_row).
 */
public abstract class PartnerHeaderBase extends ViewDataBinding {
    @NonNull
    public final View partnerHeaderRowDivider;

    public PartnerHeaderBase(DataBindingComponent bindingComponent, View root, View partnerHeaderRowDivider) {
        super((Object) bindingComponent, root, 0);
        this.partnerHeaderRowDivider = partnerHeaderRowDivider;
    }
}
