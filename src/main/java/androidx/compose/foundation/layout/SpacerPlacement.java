/*
 * Adapts SpacerMeasurePolicy.a to a Function1 taking a Placeable.PlacementScope; any other
 * argument type makes the cast throw.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class SpacerPlacement implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Stateless placement callback for a spacer.
        return SpacerMeasurePolicy.a((Placeable.PlacementScope) obj);
    }
}
