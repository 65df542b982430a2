/*
 * Holds static helpers that add straight-line segments to a vector PathBuilder, plus one
 * arithmetic step for combining a hash.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathAndHashSteps {
    /**
     * Draws a vertical line to y, then a horizontal move of dx, then a vertical line to y2, then a
     * horizontal line to the absolute x.
     */
    public static void addVerticalHorizontalSteps(PathBuilder pathBuilder, float y, float dx, float y2, float x) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Starts a new path at (x, y), draws a vertical line to endY, then a relative line by (dx,
     * dy), and returns the builder for further segments.
     */
    public static PathBuilder startPathWithVerticalLine(float x, float y, float endY, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(endY);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * For value 3, addend 5 and multiplier 31 this gives (3 + 5) * 31 = 248; on overflow the int
     * arithmetic wraps without error.
     */
    public static int hashStep(int value, int addend, int multiplier) {
        return (Integer.hashCode(value) + addend) * multiplier;
    }
}
