/*
 * Adapts WindowInsetsSizeKt.a to a Function3 by casting its arguments to WindowInsets,
 * LayoutDirection and Density, in that order, and returning the delegate's result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

public final class v3_2 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return WindowInsetsSizeKt.a((WindowInsets) obj, (LayoutDirection) obj2, (Density) obj3);
    }
}
