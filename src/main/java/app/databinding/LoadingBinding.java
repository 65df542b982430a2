/*
 * An abstract base for the loading-screen binding. It keeps the Lottie view and leaves inflation
 * to DataBindingUtil, which returns the binding class the data binding mapper gives for
 * component_loading.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.es.orangetv.R;

/**
 * Base of the loading binding (layout/component_loading): a frame holding the loading animation.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView loadingAnimation;

    public LoadingBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView loadingAnimation) {
        // Passes zero observable local fields, so no field listeners are registered.
        super((Object) bindingComponent, root, 0);
        this.loadingAnimation = loadingAnimation;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to LoadingBinding through generic inference, so the layout must map
        // to a subclass of it. A true attachToRoot also adds the view to root.
        return DataBindingUtil.inflate(inflater, R.layout.component_loading, root, attachToRoot);
    }
}
