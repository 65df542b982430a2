/*
 * Wraps DerivedWidthModifierNode.d as a Kotlin Function1, casting its argument to
 * Placeable.PlacementScope and passing back whatever the delegate returns.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class DerivedWidthPlacement implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DerivedWidthModifierNode.d((Placeable.PlacementScope) obj);
    }
}
