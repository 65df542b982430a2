/*
 * Combines four stateless one-argument lambda bodies in one Function1. The kind decides which
 * helper receives p1: a composition-local scope, a list, an arbitrary value or a navigation
 * back-stack entry.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.text.SaversKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.internal.NavControllerImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Holds several lambda bodies; the kind in a selects which one runs.
public final class OverscrollAndNavEntryLambdas implements Function1 {
    /**
     * Values 0 to 2 are named cases, and every other value casts p1 to NavBackStackEntry.
     */
    public final int a;

    public OverscrollAndNavEntryLambdas(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                return OverscrollKt.a((CompositionLocalAccessorScope) p1);
            case 1:
                return LazyListState.a((List) p1);
            case 2:
                // Kind 2 is the only case that passes p1 on without a cast.
                return SaversKt.b(p1);
            default:
                return NavControllerImpl.e((NavBackStackEntry) p1);
        }
    }
}
