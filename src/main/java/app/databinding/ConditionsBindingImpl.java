package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.orange.es.orangetv.R;

/**
 * Conditions screen binding; the button, text and link are only mapped and have no bound data.
 */
public final class ConditionsBindingImpl extends ConditionsBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 in put order; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conditions_and_recommendations_save_config_button, 1);
        sViewsWithIds.put(R.id.conditions_and_recommendations_privacy_textview, 2);
        sViewsWithIds.put(R.id.conditions_and_recommendations_privacy_link, 3);
    }

    public long mDirtyFlags;

    /**
     * Flags start at 0; this constructor does not trigger a first rebind.
     */
    public ConditionsBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayoutCompat conditionsAndRecommendationsLayout) {
        super(bindingComponent, root, conditionsAndRecommendationsLayout);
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
                // One bit is enough because executeBindings writes no views.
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
        // Returns true for every id even though there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
