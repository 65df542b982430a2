/*
 * Abstract holder whose one member is the binding of an included player layout; inflate builds the
 * concrete binding for R.layout.fragment_preroll.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class SearchBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final PlayerLayoutBinding promoCommonLayout;

    public SearchBarBaseBinding(DataBindingComponent _bindingComponent, View _root, PlayerLayoutBinding promoCommonLayout) {
        // Reserves one local field slot, where the other abstract bindings here pass 0.
        super((Object) _bindingComponent, _root, 1);
        this.promoCommonLayout = promoCommonLayout;
    }

    @NonNull
    public static SearchBarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The concrete class returned depends on the layout id given to DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preroll, root, attachToRoot);
    }
}
