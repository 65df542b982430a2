package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that exposes the conditions layout to its subclasses.
 */
public abstract class ConditionsBase extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat conditionsAndRecommendationsLayout;

    public ConditionsBase(DataBindingComponent _bindingComponent, View _root
        , LinearLayoutCompat conditionsAndRecommendationsLayout) {
        // Zero local fields: this layout observes no LiveData or observables.
        super((Object) _bindingComponent, _root, 0);
        this.conditionsAndRecommendationsLayout = conditionsAndRecommendationsLayout;
    }

}
