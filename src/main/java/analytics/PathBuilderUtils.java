/*
 * Appends fixed sequences of Compose PathBuilder commands, mixing absolute steps (lineTo,
 * horizontalLineTo, verticalLineTo) with relative ...Relative steps. buildRectangle and
 * buildTriangle close the subpath and return the builder's nodes. appendAll writes three strings
 * and an int onto a StringBuilder.
 */
package analytics;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathBuilderUtils {
   public static void appendLineAndVertical(PathBuilder builder, float x, float y, float endX, float dy) {
      builder.lineTo(x, y);
      builder.horizontalLineTo(endX);
      builder.verticalLineToRelative(dy);
   }

   public static void appendAll(StringBuilder builder, String first, String second, int number, String last) {
      builder.append(first);
      builder.append(second);
      builder.append(number);
      builder.append(last);
   }

   /**
    * The final vertical step is absolute, so y is a coordinate rather than an offset, and the
    * subpath is closed after it.
    */
   public static void buildPartialRect(PathBuilder builder, float dx, float dy, float dxAfter, float y) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dxAfter);
      builder.verticalLineTo(y);
      builder.close();
   }

   /**
    * getNodes returns every node added to this builder so far, not only these five.
    */
   public static List buildRectangle(PathBuilder builder, float dx, float dy, float dxAfter, float dyAfter) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dxAfter);
      builder.verticalLineToRelative(dyAfter);
      builder.close();
      return builder.getNodes();
   }

   public static List buildTriangle(PathBuilder builder, float dx, float dy, float x, float y) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineToRelative(dy);
      builder.lineTo(x, y);
      builder.close();
      return builder.getNodes();
   }
}
