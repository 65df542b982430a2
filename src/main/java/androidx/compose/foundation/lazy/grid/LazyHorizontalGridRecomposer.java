/*
 * Captures the twelve arguments of a horizontal lazy grid call and passes them to LazyGridDslKt.d
 * each time it is invoked with a composer and a change flag. The constructor takes the arguments
 * in a different order from the fields, and each assignment maps one argument to its field.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Capture holder for LazyGridDslKt.d; here f is the horizontal arrangement and g the vertical one,
 * unlike LazyVerticalGridRecomposer.
 */
public final class LazyHorizontalGridRecomposer implements Function2 {
    /**
     * The constructor takes this as columns, and invoke passes it first.
     */
    public final GridCells a;
    public final Modifier b;
    public final LazyGridState c;
    public final PaddingValues d;
    public final boolean e;
    public final Arrangement.Horizontal f;
    public final Arrangement.Vertical g;
    public final FlingBehavior h;
    public final boolean i;
    public final Function1 j;
    /**
     * k and l hold the constructor's changed and changed1 values and are passed unchanged, just
     * before the composer.
     */
    public final int k;
    public final int l;

    /**
     * The parameters begin with the two flags and do not follow field order, so the assignments
     * below decide which field holds which argument.
     */
    public LazyHorizontalGridRecomposer(int changed, int changed1, FlingBehavior flingBehavior, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, PaddingValues contentPadding, GridCells columns, LazyGridState state, Modifier modifier, Function1 content, boolean reverseLayout, boolean userScrollEnabled) {
        this.a = columns;
        this.b = modifier;
        this.c = state;
        this.d = contentPadding;
        this.e = reverseLayout;
        this.f = horizontalArrangement;
        this.g = verticalArrangement;
        this.h = flingBehavior;
        this.i = userScrollEnabled;
        this.j = content;
        this.k = changed;
        this.l = changed1;
    }

    /**
     * The first argument is cast to Composer and the second is unboxed from Integer, so any other
     * type throws ClassCastException and a null second argument throws NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Fields pass in declared order because f and g already match the target's parameter
        // order.
        return LazyGridDslKt.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, (Composer) composer, ((Integer) changed).intValue());
    }
}
