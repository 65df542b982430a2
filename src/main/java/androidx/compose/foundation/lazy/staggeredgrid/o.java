/*
 * Implements a one-argument function whose behaviour is fixed at construction by an integer tag.
 * invoke casts its argument to the type that tag expects, forwards it to one static helper, and
 * returns that helper's result unchanged.
 */
package androidx.compose.foundation.lazy.staggeredgrid;

import androidx.compose.ui.layout.Placeable;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.internal.NavControllerImpl;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class o implements Function1 {
    /**
     * Branch selector. Values 0 and 1 each pick their own branch, and any other value falls
     * through to the ClassSerialDescriptorBuilder branch.
     */
    public final int a;

    public o(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return LazyStaggeredGridMeasureKt.b(placementScope);
            case 1:
                return NavControllerImpl.l((NavOptionsBuilder) obj);
            default:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
        }
    }
}
