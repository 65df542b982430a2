/*
 * Captures an overflow state and a Function3 so ContextualFlowColumnOverflow.Companion.e can run
 * as a composable Function2 over a Composer and an Integer.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class t implements Function2 {
    public final Function3 b;
    public final FlowLayoutOverflowState a;

    /**
     * The argument order is (function, state), but the state is passed to the delegate first.
     */
    public t(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = flowLayoutOverflowState;
        this.b = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return ((ContextualFlowColumnOverflow.Companion) null).e(this.a, this.b, composer, intValue);
    }
}
