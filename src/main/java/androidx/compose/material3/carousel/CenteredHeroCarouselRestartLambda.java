/*
 * Stores every argument of one CarouselKt.o call so that call can be made again later with only a
 * Composer and an int. invoke unboxes its second argument and forwards the stored values, followed
 * by the Composer and that int. The constructor takes its parameters in a different order from the
 * fields, so each float, int and object reaches its field through the constructor body rather than
 * by position.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Same captured-argument holder as MultiBrowseCarouselRestartLambda but forwards to CarouselKt.o,
 * where the modifier comes before the first float.
 */
public final class CenteredHeroCarouselRestartLambda implements Function2 {
    public final CarouselState a;
    public final Modifier b;
    public final float c;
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
        // A null or non-Integer second argument fails here, before CarouselKt.o is reached.
        int intValue = ((Integer) obj2).intValue();
        float f = this.c;
        Modifier modifier = this.b;
        float f2 = this.d;
        TargetedFlingBehavior targetedFlingBehavior = this.e;
        boolean flag = this.f;
        float f3 = this.g;
        float f4 = this.h;
        PaddingValues paddingValues = this.i;
        Function4 function4 = this.j;
        int i = this.k;
        int i2 = this.l;
        // Field c, the first float, is passed before the modifier in b, so the argument order
        // follows the CarouselKt.o parameters, not the field letters.
        return CarouselKt.o(this.a, f, modifier, f2, targetedFlingBehavior, flag, f3, f4, paddingValues, function4, i, i2, composer, intValue);
    }

    /**
     * Here f goes to c and f2 to d, unlike MultiBrowseCarouselRestartLambda where f goes to b; the
     * two constructors are not interchangeable.
     */
    public CenteredHeroCarouselRestartLambda(float f, float f2, float f3, float f4, int i, int i2, TargetedFlingBehavior targetedFlingBehavior, PaddingValues paddingValues, CarouselState carouselState, Modifier modifier, Function4 function4, boolean flag) {
        this.a = carouselState;
        this.b = modifier;
        this.c = f;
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
