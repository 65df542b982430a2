/*
 * Wraps BoxKt$EmptyBoxMeasurePolicy$1.a as a Kotlin Function1, casting its argument to
 * Placeable.PlacementScope and returning that call's result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class EmptyBoxPlacement implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return BoxKt$EmptyBoxMeasurePolicy$1.a((Placeable.PlacementScope) obj);
    }
}
