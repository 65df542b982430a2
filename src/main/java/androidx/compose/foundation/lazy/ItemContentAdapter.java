/*
 * Adapts a Function3 item-content lambda into the four-argument shape that a lazy layout's item
 * callback needs. The index and change flag arrive boxed and are unboxed here. Selector 0 forwards
 * them with a LazyItemScope to LazyListScope.c, and any other selector forwards them with a
 * LazyStaggeredGridItemScope to LazyStaggeredGridIntervalContent.d.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ItemContentAdapter implements Function4 {
    public final int a;
    public final Function3 b;

    /**
     * The selector comes second, after the wrapped function. The same order appears in the other
     * selector-based wrappers in this package.
     */
    public ItemContentAdapter(Function3 function, int classId) {
        this.a = classId;
        this.b = function;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int classId = this.a;
        Function3 function = this.b;
        switch (classId) {
            case 0:
                // Both unboxings throw if index or changed is null, and the scope cast must match
                // the selector's layout type.
                return LazyListScope.c(function, (LazyItemScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
            default:
                return LazyStaggeredGridIntervalContent.d(function, (LazyStaggeredGridItemScope) scope, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
