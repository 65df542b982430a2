/*
 * Collects unrelated static helpers: a tag-to-number mapping, an integer sum, a Koin definition
 * builder and string appending. It also has several fixed PathBuilder command sequences, each
 * appending its commands in order to the caller's builder.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.gms.internal.atv_ads_framework.q0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.dsl.OptionDSLKt;

public final class PathAndKoinOptionSteps {
    /**
     * Maps 0 through 4 to 1 through 5 and every other input, negative ones included, to 0; for
     * example 3 gives 4 and 7 gives 0.
     */
    public static final int toOneBasedIndex(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i != 4) {
            return 0;
        }
        return 5;
    }

    /**
     * Adds i2, i3 and i4 to the value q0_2.d derives from i.
     */
    public static final int b(int i, int i2, int i3, int i4) {
        return q0_2.d(i) + i2 + i3 + i4;
    }

    /**
     * Wraps the module and its single-instance factory in a KoinDefinition and hands it to
     * onOptions with the options block function1, returning that call's result.
     */
    public static final KoinDefinition definitionWithOptions(org.koin.core.module.Module module, SingleInstanceFactory singleInstanceFactory, Function1 function1) {
        return OptionDSLKt.onOptions(new KoinDefinition(module, singleInstanceFactory), function1);
    }

    public static final void closeVerticalAndMoveTo(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
    }

    public static final void closeHorizontalAndStartHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * Although it is the last parameter, the list is appended first, followed by str, str2 and
     * str3.
     */
    public static final void appendListThenStrings(String str, String str2, String str3, StringBuilder sb, List list) {
        sb.append(list);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static final void addLineHorizontalAndClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    public static final void addHorizontalVerticalSteps(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }
}
