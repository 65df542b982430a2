/*
 * Starts a new path with a move, a relative line and a relative horizontal run. Also ends a
 * subpath with a horizontal line and a close, then moves to begin the next subpath.
 */
package alranix;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBuilders {
    public static PathBuilder newPathStart(float x, float y, float dxRel, float dyRel, float dxRelH) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineToRelative(dxRel, dyRel);
        builder.horizontalLineToRelative(dxRelH);
        return builder;
    }

    public static void horizontalCloseMove(PathBuilder builder, float x, float mx, float my) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(mx, my);
    }
}
