/*
 * Builds short vector-path segments and does two small collection and string tasks; each path
 * method either starts a new PathBuilder or extends one passed in.
 */
package app.graphics;

import androidx.compose.ui.graphics.vector.PathBuilder;

import app.items.TextItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers, mostly for building vector paths.
 */
public final class AlraNix {

    public static PathBuilder buildLeftPath(float x, float y, float horizontal, float vertical) {
        // The first line is relative and the second absolute: (2, 3, 4, 10) moves to (2, 3), runs
        // to (6, 3), then to (6, 10).
        return new PathBuilder().moveTo(x, y).horizontalLineToRelative(horizontal).verticalLineTo(vertical);
    }

    public static PathBuilder buildStepPath(float x, float y, float dx1, float dy1, float dx2) {
        return new PathBuilder().moveTo(x, y).horizontalLineToRelative(dx1).verticalLineToRelative(dy1).horizontalLineToRelative(dx2);
    }

    public static String joinWithList(String prefix, String suffix, List<?> list) {
        // StringBuilder uses the list's toString, so ("a=", ";", [1, 2]) gives "a=[1, 2];".
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    public static void addClosingEdge(PathBuilder pathBuilder, float lineDx, float lineDy,
                                      float lineToVertical, float horizontalTo) {
        pathBuilder.lineToRelative(lineDx, lineDy).verticalLineTo(lineToVertical).horizontalLineTo(horizontalTo).close();
    }

    public static void addTextItem(String value, ArrayList<TextItem> items) {
        items.add(new TextItem(value));
    }
}
