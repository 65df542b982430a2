/*
 * Picks an action by tag a; tag 0 passes function b as a Function1 to RetainedEffectKt.a and
 * returns its result.
 */
package androidx.compose.runtime.retain;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetainedEffectOrCallbackAction implements Function0 {
    public final int a;
    public final Function b;

    public RetainedEffectOrCallbackAction(Function function, int i) {
        this.a = i;
        this.b = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return RetainedEffectKt.a((Function1) this.b);
            // Any other tag treats b as an optional Function0: a null callback is skipped, and
            // Unit is returned either way.
            default:
                Function0 function0 = (Function0) this.b;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
