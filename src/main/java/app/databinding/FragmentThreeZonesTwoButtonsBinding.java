/*
 * Maps thirteen view ids of a layout to slots 1 to 13: background, close button, logo, three title
 * and text pairs, primary and secondary actions, a separator and a progress container. The
 * constructor hands twelve of these views to the superclass. No data is bound, so the methods only
 * keep the one dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

public final class FragmentThreeZonesTwoButtonsBinding extends EligibilityBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.eligibility_background, 1);

        viewIdMap.put(R.id.eligibility_ott_close_button, 2);

        viewIdMap.put(R.id.eligibility_ott_logo, 3);

        viewIdMap.put(R.id.eligibility_title, 4);

        viewIdMap.put(R.id.eligibility_text1, 5);

        viewIdMap.put(R.id.eligibility_title2, 6);

        viewIdMap.put(R.id.eligibility_text2, 7);

        viewIdMap.put(R.id.eligibility_primary_button, 8);

        // separator_layout gets slot 9 but is not among the views passed to the constructor.
        viewIdMap.put(R.id.separator_layout, 9);

        viewIdMap.put(R.id.eligibility_progress, 10);

        viewIdMap.put(R.id.eligibility_title3, 11);

        viewIdMap.put(R.id.eligibility_text3, 12);

        viewIdMap.put(R.id.eligibility_secondary_button, 13);
    }

    public long dirtyFlags;

    /**
     * Parameter types follow the actual view classes: progress is a ConstraintLayout and
     * secondaryButton is a TextView, not a Button.
     */
    public FragmentThreeZonesTwoButtonsBinding(DataBindingComponent component, View root, ImageView background, ImageButton closeButton,
            ImageView logo, Button primaryButton, ConstraintLayout progress, TextView secondaryButton, TextView text1,
            TextView text2, TextView text3, TextView title, TextView title2, TextView title3) {
        super(component, root, background, closeButton, logo, primaryButton, progress, secondaryButton, text1, text2,
                text3, title, title2, title3);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id; no variable is stored.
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
        requestRebind();
    }
}
