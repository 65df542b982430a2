/*
 * Abstract data-binding base for a header made of title, subtitle and footer text views with a
 * divider view above and below, plus a factory that inflates its layout through DataBindingUtil.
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

public abstract class DetailHeaderBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The views arrive already found; the constructor only stores them, and the count of 0 means
     * no observable field is watched.
     */
    public DetailHeaderBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, TextView subtitleView, View dividerTop, View dividerBottom, TextView footerView) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.footerView = footerView;
    }

    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding class is fixed by the return type, so the layout must be bound to a subclass
        // of this class or the implicit cast fails.
        return DataBindingUtil.inflate(inflater, R.layout.rent_button, root, attachToRoot);
    }
}
