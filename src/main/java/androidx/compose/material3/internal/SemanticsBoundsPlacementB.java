/*
 * Places content by forwarding the captured Placeable and int, together with the PlacementScope
 * given to invoke, to AccessibilityUtilKt.b.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Placement callback like SemanticsBoundsPlacementE, forwarding instead to AccessibilityUtilKt.b.
 */
public final class SemanticsBoundsPlacementB implements Function1 {
    public final Placeable a;
    public final int b;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        return AccessibilityUtilKt.b(this.a, this.b, layout);
    }

    /**
     * The int parameter comes first but is stored in b, after the Placeable in a.
     */
    public SemanticsBoundsPlacementB(int i, Placeable placeable) {
        this.a = placeable;
        this.b = i;
    }
}
