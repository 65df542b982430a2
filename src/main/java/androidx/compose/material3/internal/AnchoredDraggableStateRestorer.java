/*
 * Adapts four captured functions into a one-argument function that forwards them, followed by its
 * own argument, to AnchoredDraggableState.Companion.b and returns that call's result.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableStateRestorer implements Function1 {
    public final Function1 a;
    public final Function0 b;
    public final Function0 c;
    public final Function1 d;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // called through a typed null receiver
        return ((AnchoredDraggableState.Companion) null).b(this.a, this.b, this.c, this.d, obj);
    }

    /**
     * Order differs from the fields: the first Function0 becomes b, the second c, the first
     * Function1 a and the second d.
     */
    public AnchoredDraggableStateRestorer(Function0 function0, Function1 function1, Function1 function12, Function0 function02) {
        this.a = function1;
        this.b = function0;
        this.c = function02;
        this.d = function12;
    }
}
