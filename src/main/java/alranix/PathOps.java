/*
 * Groups a seeded hash of a ParentalRating, a helper that applies a function to one character of a
 * sequence, and two PathBuilder segment chains.
 */
package alranix;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import app.model.ParentalRating;
import kotlin.jvm.functions.Function1;

public final class PathOps {
    public static int hashMix(ParentalRating value, int seed, int ignored) {
        // The third argument multiplies the sum. For example, hashCode 7, seed 1 and factor 2 give
        // 16.
        return (value.hashCode() + seed) * ignored;
    }

    public static Object charMap(CharSequence seq, int index, Function1 action) {
        // The char is boxed to a Character before invoke. An index out of range throws
        // IndexOutOfBoundsException.
        return action.invoke(seq.charAt(index));
    }

    public static List horizontalCloseNodes(PathBuilder builder, float x) {
        builder.horizontalLineTo(x);
        builder.close();
        return builder.getNodes();
    }

    public static void lineVerticalChain(PathBuilder builder, float x, float y, float vertical, float horizontal) {
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(vertical);
        builder.verticalLineTo(horizontal);
    }
}
