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
import androidx.viewpager2.widget.ViewPager2;

import com.orange.es.orangetv.presentation.view.component.squareindicator.SquarePageIndicator;

/**
 * Base for the highlight carousel. The highlight and its indicator are fixed at construction, and no
 * observable fields are tracked.
 */
public abstract class HighlightBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @NonNull
    public final com.orange.es.orangetv.presentation.view.component.squareindicator.SquarePageIndicator indicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 highlight;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The highlight comes before the indicator, which is the reverse of the field declaration order.
     */
    public HighlightBindingBase(DataBindingComponent _bindingComponent, View _root, ViewPager2 highlight, SquarePageIndicator indicator) {
        super((Object) _bindingComponent, _root, 0);
        this.highlight = highlight;
        this.indicator = indicator;
    }

    @NonNull
    public static HighlightBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.component_highlight, root, attachToRoot);
    }
}
