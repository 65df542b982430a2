/*
 * Builds placement callbacks that take a Placeable.PlacementScope and forward it, together with a
 * stored Placeable and two ints, to one of two placement helpers. The constructor chosen sets the
 * branch: the (Placeable, int, int) form targets InsetsPaddingModifierNode.c, and the (int,
 * Placeable, int) form targets MinimumInteractiveModifierNode.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class InsetsPaddingOrInteractivePlacement implements Function1 {
    public final int a;
    public final int b;
    public final Placeable c;
    public final int d;

    /**
     * Sets selector 0. Only the parameter order differs from the other constructor, and that order
     * is what picks the helper.
     */
    public InsetsPaddingOrInteractivePlacement(Placeable placeable, int x, int y) {
        this.a = 0;
        this.c = placeable;
        this.b = x;
        this.d = y;
    }

    /**
     * Sets selector 1. The int values land in the same fields b and d as in the other constructor.
     */
    public InsetsPaddingOrInteractivePlacement(int x, Placeable placeable, int y) {
        this.a = 1;
        this.b = x;
        this.c = placeable;
        this.d = y;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        int classId = this.a;
        // The cast happens before the switch, so a non-PlacementScope argument fails the same way
        // in both branches.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
        switch (classId) {
            case 0:
                return InsetsPaddingModifierNode.c(this.b, this.c, this.d, placementScope);
            default:
                return MinimumInteractiveModifierNode.a(this.b, this.c, this.d, placementScope);
        }
    }
}
