/*
 * Joins two three-argument lambda bodies in one Function3. Kind 0 applies an indication and an
 * interaction source, held in b and c, to the Modifier and Composer it receives. Any other kind
 * applies a span style, given as p1, to the Spannable in b, using the function in c and two int
 * arguments.
 */
package androidx.compose.foundation;

import android.text.Spannable;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

// Holds two lambda bodies; the kind in a selects which one runs on b and c.
public final class IndicationAndSpanStyleLambdas implements Function3 {
    /**
     * Only 0 is a named case, and any other value selects the span-style body.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public IndicationAndSpanStyleLambdas(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.a) {
            case 0:
                // Kind 0 reads its arguments in the order Modifier, Composer, int.
                int intValue = ((Integer) p3).intValue();
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                return IndicationKt.b((Indication) this.b, (InteractionSource) this.c, modifier, composer, intValue);
            default:
                // Here p1 is the SpanStyle, and p2 and p3 are ints passed on in that order after
                // it.
                int intValue2 = ((Integer) p2).intValue();
                return SpannableExtensions_androidKt.a((Spannable) this.b, (Function4) this.c, (SpanStyle) p1, intValue2, ((Integer) p3).intValue());
        }
    }
}
