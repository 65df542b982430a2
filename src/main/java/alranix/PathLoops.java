/*
 * Appends closed loops to a PathBuilder. Each helper draws two or three segments from the current
 * point and then closes back to the start of the subpath. The variants whose names end in Nodes
 * also return the builder's node list.
 */
package alranix;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathLoops {
    public static List verticalStepNodes(PathBuilder builder, float a, float dxRel, float b) {
        // From (0,0), a=5, dxRel=3 and b=0 visit (0,5), (3,5) and (3,0) before the close.
        builder.verticalLineTo(a);
        builder.horizontalLineToRelative(dxRel);
        builder.verticalLineTo(b);
        builder.close();
        return builder.getNodes();
    }

    public static List horizontalLoopNodes(PathBuilder builder, float dxRel, float dxRel2, float dyRel, float y) {
        builder.horizontalLineToRelative(dxRel);
        builder.lineToRelative(dxRel2, dyRel);
        builder.horizontalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    public static void verticalStepClose(PathBuilder builder, float a, float dxRel, float b) {
        builder.verticalLineTo(a);
        builder.horizontalLineToRelative(dxRel);
        builder.verticalLineTo(b);
        builder.close();
    }

    public static void lineClose(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.lineTo(x2, y2);
        builder.close();
    }
}
