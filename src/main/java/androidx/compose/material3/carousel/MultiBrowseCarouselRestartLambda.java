/*
 * Stores every argument of one carousel composable call so that invoke, given a Composer and an
 * int, can call CarouselKt.b again with exactly the same captured values. The captured fields
 * never change after construction, so repeated invocations differ only in the composer and int
 * passed in.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class MultiBrowseCarouselRestartLambda implements Function2 {
    public final CarouselState a;
    public final float b;
    public final Modifier c;
    public final float d;
    public final TargetedFlingBehavior e;
    public final boolean f;
    public final float g;
    public final float h;
    public final PaddingValues i;
    public final Function4 j;
    public final int k;
    public final int l;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; null or any other type fails here before
        // the call.
        int intValue = ((Integer) obj2).intValue();
        Modifier modifier = this.c;
        float f = this.d;
        TargetedFlingBehavior targetedFlingBehavior = this.e;
        boolean flag = this.f;
        float f2 = this.g;
        float f3 = this.h;
        PaddingValues paddingValues = this.i;
        Function4 function4 = this.j;
        int i = this.k;
        int i2 = this.l;
        // Passes the captured values in field order a through l, then the composer and the unboxed
        // int last.
        return CarouselKt.b(this.a, this.b, modifier, f, targetedFlingBehavior, flag, f2, f3, paddingValues, function4, i, i2, composer, intValue);
    }

    /**
     * Parameter order differs from field order. The floats f, f2, f3 and f4 go to b, d, g and h.
     * The ints go to k and l. The carousel state goes to a, the modifier to c, the fling behavior
     * to e, the padding to i, the content function to j and the flag to f.
     */
    public MultiBrowseCarouselRestartLambda(float f, float f2, float f3, float f4, int i, int i2, TargetedFlingBehavior targetedFlingBehavior, PaddingValues paddingValues, CarouselState carouselState, Modifier modifier, Function4 function4, boolean flag) {
        this.a = carouselState;
        this.b = f;
        this.c = modifier;
        this.d = f2;
        this.e = targetedFlingBehavior;
        this.f = flag;
        this.g = f3;
        this.h = f4;
        this.i = paddingValues;
        this.j = function4;
        this.k = i;
        this.l = i2;
    }
}
