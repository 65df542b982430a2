/*
 * Computes a seeded, scaled hash of a PlatformImage. Also provides PathBuilder helpers that append
 * horizontal and vertical runs, and two of them close the subpath and return the builder's node
 * list.
 */
package alranix;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import app.metrics.PlatformImage;

public final class HashUtil {
    public static int hashMixAlt(PlatformImage value, int seed, int multiplier) {
        // The arithmetic wraps on int overflow. For example, hashCode 10, seed 3 and multiplier 31
        // give 403. A null value throws NullPointerException.
        return (value.hashCode() + seed) * multiplier;
    }

    public static List zigzagNodes(PathBuilder builder, float dxRel, float y1, float x, float y) {
        builder.horizontalLineToRelative(dxRel);
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    public static void lineHorizontalRelative(PathBuilder builder, float x, float y, float mx, float dxRel) {
        builder.lineTo(x, y);
        builder.verticalLineTo(mx);
        builder.horizontalLineToRelative(dxRel);
    }

    public static List zigzagCloseNodes(PathBuilder builder, float dxRel1, float y1, float dxRel2, float y) {
        builder.horizontalLineToRelative(dxRel1);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dxRel2);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }
}
