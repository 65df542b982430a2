/*
 * Static helpers: one mixes a map's hash with two ints, and one appends a class name to a string.
 * Three more add line segments to a PathBuilder, close the path and return its node list.
 */
package androidx.navigation3.runtime;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;
import java.util.Map;

public final class NavRuntimeUtils {
    public static int hashCombine(Map map, int i, int i2) {
        // For example, a map hashing to 5 with i = 3 and i2 = 31 gives (5 + 3) * 31 = 248. The int
        // arithmetic wraps silently on overflow.
        return (map.hashCode() + i) * i2;
    }

    public static String prefixWithClassName(Class cls, String str) {
        // The string comes first, so prefix "key:" with String.class gives "key:java.lang.String".
        // A class with no canonical name appends "null".
        return str.concat(String.valueOf(cls.getCanonicalName()));
    }

    public static List buildClosedPath(PathBuilder pathBuilderLineTo, float f, float f2) {
        pathBuilderLineTo.horizontalLineTo(f);
        pathBuilderLineTo.verticalLineTo(f2);
        pathBuilderLineTo.close();
        return pathBuilderLineTo.getNodes();
    }

    public static List buildRelativePath(PathBuilder pathBuilderLineToRelative, float f, float f2, float f3) {
        pathBuilderLineToRelative.horizontalLineToRelative(f);
        pathBuilderLineToRelative.verticalLineToRelative(f2);
        pathBuilderLineToRelative.horizontalLineToRelative(f3);
        pathBuilderLineToRelative.close();
        return pathBuilderLineToRelative.getNodes();
    }

    public static List buildMixedPath(PathBuilder pathBuilderVerticalLineTo, float f, float f2, float f3, float f4) {
        // Here f and f4 are absolute coordinates, while f2 and f3 are offsets from the current
        // point.
        pathBuilderVerticalLineTo.horizontalLineTo(f);
        pathBuilderVerticalLineTo.verticalLineToRelative(f2);
        pathBuilderVerticalLineTo.horizontalLineToRelative(f3);
        pathBuilderVerticalLineTo.verticalLineTo(f4);
        pathBuilderVerticalLineTo.close();
        return pathBuilderVerticalLineTo.getNodes();
    }
}
