/*
 * Pairs two two-argument lambda bodies in a Function2. Kind 0 calls the tooltip helper with a
 * captured string and content function, passing on the Composer and int. Any other kind treats
 * both arguments as ints and hands them, with the cache-window logic and scope, to
 * CacheWindowLogic.a.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Holds two lambda bodies; the kind in a selects which one runs on b and c.
public final class TooltipAndCacheWindowLambdas implements Function2 {
    /**
     * Only 0 is a named case, and any other value selects the cache-window body.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public TooltipAndCacheWindowLambdas(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return BasicTooltipKt.g((String) this.b, (Function2) this.c, composer, intValue);
            default:
                // In this case p1 is an int rather than a Composer, so callers must supply two
                // Integers.
                int intValue2 = ((Integer) p1).intValue();
                int intValue3 = ((Integer) p2).intValue();
                return CacheWindowLogic.a((CacheWindowLogic) this.b, (CacheWindowScope) this.c, intValue2, intValue3);
        }
    }
}
