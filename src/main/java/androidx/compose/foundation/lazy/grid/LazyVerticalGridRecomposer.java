/*
 * Captures every argument of a vertical lazy grid call made without an overscroll effect, so
 * LazyGridDslKt.b can be called again with only a new Composer and change flag. The stored values
 * are passed back unchanged on each invoke call, along with the two original change flags held in
 * k and l.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyVerticalGridRecomposer implements Function2 {
    public final GridCells a;
    public final Modifier b;
    public final LazyGridState c;
    public final PaddingValues d;
    public final boolean e;
    public final Arrangement.Vertical f;
    public final Arrangement.Horizontal g;
    public final FlingBehavior h;
    public final boolean i;
    public final Function1 j;
    /**
     * k and l are the two change flags from the original call. The invoke argument named changed
     * is a separate, fresh value.
     */
    public final int k;
    public final int l;

    public LazyVerticalGridRecomposer(int changed, int changed1, FlingBehavior flingBehavior, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, PaddingValues contentPadding, GridCells columns, LazyGridState state, Modifier modifier, Function1 content, boolean reverseLayout, boolean userScrollEnabled) {
        this.a = columns;
        this.b = modifier;
        this.c = state;
        this.d = contentPadding;
        this.e = reverseLayout;
        this.f = verticalArrangement;
        this.g = horizontalArrangement;
        this.h = flingBehavior;
        this.i = userScrollEnabled;
        this.j = content;
        this.k = changed;
        this.l = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // g, the horizontal arrangement, goes before f, the vertical one. Keeping this order keeps
        // each arrangement in its matching parameter of b.
        return LazyGridDslKt.b(this.a, this.b, this.c, this.d, this.e, this.g, this.f, this.h, this.i, this.j, this.k, this.l, (Composer) composer, ((Integer) changed).intValue());
    }
}
