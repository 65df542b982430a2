/*
 * Captures a placeable and an int, then on invoke passes both with the placement scope to a helper
 * that places it.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class SemanticsBoundsPlacementE implements Function1 {
    public final Placeable a;
    public final int b;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        return AccessibilityUtilKt.e(this.a, this.b, layout);
    }

    /**
     * The int comes first here but is stored second, in b.
     */
    public SemanticsBoundsPlacementE(int i, Placeable placeable) {
        this.a = placeable;
        this.b = i;
    }
}
