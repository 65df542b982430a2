/*
 * Shares one Function2 type between two uses. Selector 0 calls LazyGridIntervalContent.h with a
 * LazyGridItemSpanScope and an unboxed index. Any other selector passes a SaverScope and an
 * untouched value to ListSaverKt.a.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemSpanAndSaverLambdas implements Function2 {
    public final int a;
    /**
     * Typed as the common supertype Function so one field can hold either a Function1 (selector 0)
     * or a Function2 (other selectors). It is cast to the right arity in each branch.
     */
    public final Function b;

    public ItemSpanAndSaverLambdas(Function function, int classId) {
        this.a = classId;
        this.b = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int classId = this.a;
        Function function = this.b;
        switch (classId) {
            case 0:
                LazyGridItemSpanScope lazyGridItemSpanScope = (LazyGridItemSpanScope) first;
                return LazyGridIntervalContent.h((Function1) function, lazyGridItemSpanScope, ((Integer) second).intValue());
            default:
                // The second argument is forwarded without a cast or unboxing, so any value,
                // including null, reaches ListSaverKt.a.
                return ListSaverKt.a((Function2) function, (SaverScope) first, second);
        }
    }
}
