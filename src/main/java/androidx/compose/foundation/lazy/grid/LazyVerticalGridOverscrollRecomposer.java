/*
 * Captures every argument of a vertical lazy grid call that includes an OverscrollEffect, so
 * LazyGridDslKt.c can be called again later with only a new Composer and change flag. The
 * constructor stores the values in fields a to n, and invoke passes them back in the order that c
 * expects.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyVerticalGridOverscrollRecomposer implements Function2 {
    public final GridCells a;
    public final Modifier b;
    public final LazyGridState c;
    public final PaddingValues d;
    public final boolean e;
    public final Arrangement.Vertical f;
    public final Arrangement.Horizontal g;
    public final FlingBehavior h;
    public final boolean i;
    public final OverscrollEffect j;
    public final Function1 k;
    /**
     * l, m and n hold the change flags from the original call and are replayed unchanged. They are
     * separate from the changed value that invoke receives.
     */
    public final int l;
    public final int m;
    public final int n;

    /**
     * Three change-flag ints are passed through unchanged; the overscroll variant needs one more
     * than LazyVerticalGridRecomposer.
     */
    public LazyVerticalGridOverscrollRecomposer(int changed, int changed1, int changed2, OverscrollEffect overscrollEffect, FlingBehavior flingBehavior, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, PaddingValues contentPadding, GridCells columns, LazyGridState state, Modifier modifier, Function1 content, boolean reverseLayout, boolean userScrollEnabled) {
        // Fields are assigned in the order that invoke replays them, not in the constructor's
        // parameter order.
        this.a = columns;
        this.b = modifier;
        this.c = state;
        this.d = contentPadding;
        this.e = reverseLayout;
        this.f = verticalArrangement;
        this.g = horizontalArrangement;
        this.h = flingBehavior;
        this.i = userScrollEnabled;
        this.j = overscrollEffect;
        this.k = content;
        this.l = changed;
        this.m = changed1;
        this.n = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // g (horizontal arrangement) is passed before f (vertical arrangement), which matches the
        // constructor's parameter order rather than the field order. Swapping them would hand each
        // arrangement to the wrong parameter.
        return LazyGridDslKt.c(this.a, this.b, this.c, this.d, this.e, this.g, this.f, this.h, this.i, this.j, this.k, this.l, this.m, this.n, (Composer) composer, ((Integer) changed).intValue());
    }
}
