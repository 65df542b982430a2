/*
 * Captures a subcompose measure scope and a lazy flow policy so FlowMeasureLazyPolicy.c can be
 * passed around as a Function2 over an Integer and a FlowLineInfo.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.jvm.functions.Function2;

public final class LazyFlowLineMeasurer implements Function2 {
    public final SubcomposeMeasureScope a;
    public final FlowMeasureLazyPolicy b;

    /**
     * The constructor takes the policy first and the scope second, but the delegate receives the
     * scope first.
     */
    public LazyFlowLineMeasurer(FlowMeasureLazyPolicy flowMeasureLazyPolicy, SubcomposeMeasureScope subcomposeMeasureScope) {
        this.a = subcomposeMeasureScope;
        this.b = flowMeasureLazyPolicy;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        return FlowMeasureLazyPolicy.c(this.a, (FlowMeasureLazyPolicy) this.b, intValue, (FlowLineInfo) obj2);
    }
}
