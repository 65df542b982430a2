/*
 * Appends chains of four steps to a PathBuilder. Each chain begins with relative vertical and
 * horizontal runs from the current point, and two of the chains close the subpath at the end.
 */
package alranix;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegments {
    public static void verticalRelativeChain(PathBuilder builder, float dyRel, float dxRel, float x, float y) {
        builder.verticalLineToRelative(dyRel);
        builder.horizontalLineToRelative(dxRel);
        builder.verticalLineTo(x);
        builder.horizontalLineTo(y);
    }

    public static void verticalRelativeLineClose(PathBuilder builder, float dyRel, float dxRel, float x1, float y1) {
        builder.verticalLineToRelative(dyRel);
        builder.horizontalLineToRelative(dxRel);
        builder.lineTo(x1, y1);
        builder.close();
    }

    /**
     * From (0,0), the arguments 2, 3, -2 and -3 reach (2,0), (2,3) and (0,0), and then close.
     */
    public static void horizontalRelativeLoop(PathBuilder builder, float dxRel, float dyRel, float x, float y) {
        builder.horizontalLineToRelative(dxRel);
        builder.verticalLineToRelative(dyRel);
        builder.lineToRelative(x, y);
        builder.close();
    }
}
