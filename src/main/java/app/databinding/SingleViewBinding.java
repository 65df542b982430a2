/*
 * An abstract binding that holds one content view, with a static helper that inflates the
 * component_square_indicator layout through DataBindingUtil and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding{

    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final View contentView;

    public SingleViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View contentView) {
        // DEFAULT_FLAGS, which is zero, is the local field count, so no observable fields are
        // tracked.
        super((Object) bindingComponent, root, DEFAULT_FLAGS);
        // Subclasses such as PlaceholderBinding reach the view through this field.
        this.contentView = contentView;
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.component_square_indicator, root, attachToRoot);
    }
}
