/*
 * Implements Function by casting its input to a List and passing it to WorkSpec.a. It also holds
 * PathBuilder helpers: startHorizontalPath creates a builder with moveTo and an absolute
 * horizontal line, and the two step helpers append mixed relative and absolute line commands. The
 * static a adds its last three arguments to m0_2.a(value).
 */
package androidx.work.impl.model;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.gms.internal.pal.m0_2;

import java.util.List;

public final class WorkSpecMapperAndPathSteps implements Function {
   public static int a(int value, int second, int third, int fourth) {
      return m0_2.a(value) + second + third + fourth;
   }

   public static PathBuilder startHorizontalPath(float x, float y, float endX) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(x, y);
      builder.horizontalLineTo(endX);
      return builder;
   }

   public static void addLineHorizontalVerticalSteps(PathBuilder builder, float dx, float dy, float x, float dyAfter) {
      builder.lineToRelative(dx, dy);
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(dyAfter);
   }

   public static void addHorizontalVerticalSteps(PathBuilder builder, float dx, float y, float dxAfter, float dy) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(dxAfter);
      builder.verticalLineToRelative(dy);
   }

   @Override
   public Object apply(Object input) {
      return WorkSpec.a((List)input);
   }
}
