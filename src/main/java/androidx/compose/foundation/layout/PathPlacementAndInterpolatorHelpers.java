/*
 * Collects static helpers for hashing, placement offsets and vector path building, and acts as a
 * constraint-layout Interpolator whose curve comes from Transition.f.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import java.util.List;

public final class PathPlacementAndInterpolatorHelpers implements Interpolator {
    /**
     * Folds a list's hash into a running value: list hash 7, i 3 and i2 31 give (7 + 3) * 31 =
     * 310; large values wrap in int arithmetic.
     */
    public static int a(int i, int i2, List list) {
        return (list.hashCode() + i) * i2;
    }

    /**
     * Placement is recorded for placeable, but the added offset comes from placeable2, so the two
     * arguments are not interchangeable.
     */
    public static long b(Placeable.PlacementScope placementScope, Placeable placeable, Placeable placeable2, long j) {
        placementScope.handleMotionFrameOfReferencePlacement(placeable);
        return IntOffset.plus_qkQi6aY(j, Placeable._access$getApparentToRealOffset_nOcc_ac(placeable2));
    }

    /**
     * The relative move starts from (f, f2), so (10, 20, 5, -5) leaves the current point at (15,
     * 15).
     */
    public static PathBuilder c(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.moveToRelative(f3, f4);
        return pathBuilder;
    }

    /**
     * Draws the segment to absolute (f2, f3), where MeasureStringAndPathHelpers.e draws a relative
     * one, and then closes the path.
     */
    public static void d(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
    }

    public static void e(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineTo(f3);
        // Unlike the similar helper in MeasureStringAndPathHelpers, this leaves the path open.
        pathBuilder.horizontalLineTo(f4);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.f(f);
    }
}
