/*
 * Wraps a call to CanvasKt.c as a two-argument Compose lambda, capturing a modifier, a content
 * function and an int flags value, and passing on the Composer and int it gets on each invoke.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CanvasRestartLambda implements Function2 {
    public final Modifier a;
    public final Function1 b;
    public final int c;

    /**
     * The constructor takes flags, content, modifier in that order, but invoke passes them to
     * CanvasKt.c as modifier, content, flags.
     */
    public CanvasRestartLambda(int flags, Function1 content, Modifier modifier) {
        this.a = modifier;
        this.b = content;
        this.c = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        return CanvasKt.c(this.a, this.b, this.c, composer, intValue);
    }
}
