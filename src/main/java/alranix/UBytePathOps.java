/*
 * Offers two ways to start a new PathBuilder: an absolute diagonal, or a stepped run of
 * horizontal, vertical and horizontal lines. Also passes one array byte to a function as an
 * unsigned value.
 */
package alranix;

import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.jvm.functions.Function1;

public final class UBytePathOps {
    public static PathBuilder newPathDiagonal(float startX, float startY, float midX, float midY, float endYRel) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(midX, midY);
        builder.verticalLineToRelative(endYRel);
        return builder;
    }

    public static Object unsignedByteMap(byte[] arr, int index, Function1 action) {
        // The byte is read as unsigned and boxed, so a stored -1 reaches action as UByte 255. An
        // index out of range throws.
        return action.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(arr, index)));
    }

    public static PathBuilder newPathStepped(float startX, float startY, float x1, float dy2, float x2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(x1);
        builder.verticalLineToRelative(dy2);
        builder.horizontalLineTo(x2);
        return builder;
    }
}
