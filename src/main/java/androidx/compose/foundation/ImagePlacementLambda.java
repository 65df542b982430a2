/*
 * Wraps one placement step as a Kotlin Function1, so it can be passed where a one-argument
 * function is expected.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Stateless placement lambda forwarding to ImageKt$Image$1$1.a.
 */
public final class ImagePlacementLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // A non-null p1 of any type other than Placeable.PlacementScope throws ClassCastException
        // here.
        return ImageKt$Image$1$1.a((Placeable.PlacementScope) p1);
    }
}
