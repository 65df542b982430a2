/*
 * Defers the call to IndicationKt.a until invoked and returns its result, capturing no state.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class IndicationSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IndicationKt.a();
    }
}
