/*
 * Captures an overflow state and a Function3 so FlowColumnOverflow.Companion.a can run as a
 * composable Function2 over a Composer and an Integer.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class o0_2 implements Function2 {
    public final Function3 b;
    public final FlowLayoutOverflowState a;

    /**
     * The constructor takes the function before the state, while the delegate takes the state
     * first.
     */
    public o0_2(Function3 function3, FlowLayoutOverflowState flowLayoutOverflowState) {
        this.a = flowLayoutOverflowState;
        this.b = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return ((FlowColumnOverflow.Companion) null).a(this.a, this.b, composer, intValue);
    }
}
