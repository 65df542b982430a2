/*
 * Captures an overflow state and a Function3 so ContextualFlowRowOverflow.Companion.d can be
 * invoked as a Function2 taking a Composer and an Integer.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class g0_2 implements Function2 {
    public final Function3 b;
    public final FlowLayoutOverflowState a;

    /**
     * The function comes first here but is passed second to the delegate, after the stored state.
     */
    public g0_2(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = flowLayoutOverflowState;
        this.b = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return ((ContextualFlowRowOverflow.Companion) null).d(this.a, this.b, composer, intValue);
    }
}
