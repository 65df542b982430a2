/*
 * Turns a stored Function3 and FlowLayoutOverflowState into a Function2 that takes a Composer and
 * a boxed int. It matches w except that invoke forwards to
 * ContextualFlowColumnOverflow.Companion.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class x implements Function2 {
    public final FlowLayoutOverflowState a;
    public final Function3 b;

    /**
     * The parameters come in as (function, state) but are stored as a = state and b = function.
     * The call in invoke passes them in that stored order.
     */
    public x(Function3 function, FlowLayoutOverflowState overflowState) {
        this.a = overflowState;
        this.b = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return ContextualFlowColumnOverflow.Companion.b(this.a, this.b, (Composer) composer, ((Integer) changed).intValue());
    }
}
