/*
 * An abstract binding with a single TextView and no variables, plus an inflate helper for the
 * item_version_update_feature layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBaseBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    @NonNull
    public final TextView titleView;

    public TextOnlyBaseBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    @NonNull
    public static TextOnlyBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the generated binding for that layout cast to this type. If that
        // binding class does not extend TextOnlyBaseBinding, the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_version_update_feature, root, attachToRoot);
    }
}
