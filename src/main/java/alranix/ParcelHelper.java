/*
 * Builds and extends Compose paths from absolute and relative line commands, and writes two ints
 * to an Android Parcel in a fixed order. The helper that returns a PathBuilder starts a fresh
 * path, and the others continue from the caller's current point.
 */
package alranix;

import android.os.Parcel;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class ParcelHelper {
    public static PathBuilder newPathHorizontal(float startX, float startY, float dxRel, float secondX, float secondY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(dxRel);
        builder.lineTo(secondX, secondY);
        return builder;
    }

    public static List relativeCloseLine(PathBuilder builder, float dxRel, float dyRel, float x, float y) {
        builder.lineToRelative(dxRel, dyRel);
        builder.lineTo(x, y);
        builder.close();
        return builder.getNodes();
    }

    public static void writeIntPair(Parcel dest, int major, Integer minor) {
        dest.writeInt(major);
        // minor is unboxed here, so a null value throws NullPointerException. The two ints must be
        // read back as major and then minor.
        dest.writeInt(minor);
    }

    public static void horizontalMoveLine(PathBuilder builder, float x1, float mx, float my, float x2) {
        builder.horizontalLineTo(x1);
        builder.moveTo(mx, my);
        builder.horizontalLineTo(x2);
    }

    /**
     * From (0,0), the arguments 4, 2, -4 and 0 trace (4,0), (4,2), (0,2) and then back to (0,0).
     */
    public static void relativeSquare(PathBuilder builder, float dxRel, float dyRel, float dxRel2, float y) {
        builder.horizontalLineToRelative(dxRel);
        builder.verticalLineToRelative(dyRel);
        builder.horizontalLineToRelative(dxRel2);
        builder.verticalLineTo(y);
    }
}
