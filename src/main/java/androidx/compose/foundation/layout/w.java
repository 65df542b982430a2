/*
 * Turns a stored Function3 and FlowLayoutOverflowState into a Function2 that takes a Composer and
 * a boxed int. Each invoke call forwards all four values to
 * ContextualFlowColumnOverflow.Companion.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class w implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    /**
     * The constructor takes the function first but stores it in b, while the overflow state goes
     * to a.
     */
    public w(Function3 function, FlowLayoutOverflowState overflowState) {
        this.a = overflowState;
        this.b = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Unboxing changed throws NullPointerException if the caller passes null.
        return ContextualFlowColumnOverflow.Companion.c(this.a, this.b, (Composer) composer, ((Integer) changed).intValue());
    }
}
