/*
 * Holds one path helper, which appends a closed two-edge segment and returns the builder's node
 * list, and one hash helper, which folds a Dp hash with an offset and a multiplier.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;

import java.util.List;

public final class PathHashHelper {
    public static List buildTriangleNodes(PathBuilder builder, float startX, float startY, float endX) {
        builder.lineTo(startX, startY);
        builder.verticalLineToRelative(endX);
        builder.close();
        return builder.getNodes();
    }

    public static int combineDpHash(float value, int seedOffset, int multiplier) {
        // Int arithmetic wraps on overflow; for example, a hash of 7 with offset 3 and multiplier
        // 31 gives (7 + 3) * 31 = 310.
        return (Dp.hashCode_impl(value) + seedOffset) * multiplier;
    }
}
