/*
 * Starts new paths from a move, a relative diagonal and a relative vertical run, and closes
 * existing subpaths after line segments. The variants whose names end in Nodes return the
 * builder's node list after closing.
 */
package alranix;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathShapes {
    public static PathBuilder newPathRelative(float startX, float startY, float dxRel, float dyRel, float finalYRel) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        // From a start of (1,1), dxRel 2 and dyRel 3 reach (3,4). A finalYRel of -4 then ends the
        // path at (3,0).
        builder.lineToRelative(dxRel, dyRel);
        builder.verticalLineToRelative(finalYRel);
        return builder;
    }

    public static List lineCloseNodes(PathBuilder builder, float x1, float y1, float dxRel, float dyRel) {
        builder.lineTo(x1, y1);
        builder.lineToRelative(dxRel, dyRel);
        builder.close();
        return builder.getNodes();
    }

    public static void relativeVerticalClose(PathBuilder builder, float dxRel, float dyRel, float x) {
        builder.lineToRelative(dxRel, dyRel);
        builder.verticalLineToRelative(x);
        builder.close();
    }

    public static List verticalChainNodes(PathBuilder builder, float y, float dxRel, float x1, float y1) {
        builder.verticalLineToRelative(y);
        builder.horizontalLineToRelative(dxRel);
        builder.lineTo(x1, y1);
        builder.close();
        return builder.getNodes();
    }
}
