package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.es.orangetv.presentation.view.component.squareindicator.SquarePageIndicator;

/**
 * Base for the highlight carousel. The pager and its indicator are fixed at construction, and no
 * observable fields are tracked.
 */
public abstract class HighlightBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    @NonNull
    public final com.orange.es.orangetv.presentation.view.component.squareindicator.SquarePageIndicator indicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The pager comes before the indicator, which is the reverse of the field declaration order.
     */
    public HighlightBindingBase(DataBindingComponent _bindingComponent, View _root, ViewPager2 pager, SquarePageIndicator indicator) {
        super((Object) _bindingComponent, _root, 0);
        this.pager = pager;
        this.indicator = indicator;
    }
}
