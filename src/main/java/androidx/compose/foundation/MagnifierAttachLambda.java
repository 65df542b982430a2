/*
 * Forwards a Long argument to MagnifierNode$onAttach$1.a and returns its result, capturing no
 * state.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;

public final class MagnifierAttachLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return MagnifierNode$onAttach$1.a((Long) p1);
    }
}
