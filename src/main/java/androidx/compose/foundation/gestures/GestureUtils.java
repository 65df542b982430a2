/*
 * Bundles a Boolean predicate with static helpers for string building, hash folding, vector path
 * segments and a small index table; none of them share state.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import functions.ObjectPredicate;

public final class GestureUtils implements ObjectPredicate {
    @Override
    public boolean test(Object object) {
        // The argument must be a Boolean; the answer comes from InAppMessageStreamManager.g.
        return InAppMessageStreamManager.g((Boolean)object);
    }

    public static StringBuilder buildLabel(String prefix, int n2, String label, String eventCode, String suffix) {
        // n2 is appended after eventCode, not in parameter order: ("a", 5, "b", "c", "d") gives
        // "abc5d". The builder is returned unconverted so callers can keep appending.
        return new StringBuilder(prefix).append(label).append(eventCode).append(n2).append(suffix);
    }

    public static int combineLongHash(int n2, int n3, long l2) {
        // Long.hashCode XORs the high and low 32 bits; for l2 = 1, n2 = 2 and n3 = 31 the result
        // is (1 + 2) * 31 = 93, wrapping on overflow.
        return (Long.hashCode(l2) + n2) * n3;
    }

    public static void appendZigzagPath(PathBuilder builder, float startX, float startY, float endX) {
        // All three lines are relative (right by startX, down by startY, right by endX), then
        // close returns to the subpath start.
        builder.horizontalLineToRelative(startX);
        builder.verticalLineToRelative(startY);
        builder.horizontalLineToRelative(endX);
        builder.close();
    }

    public static void appendMoveAndLines(PathBuilder builder, float startX, float startY, float endX, float endY) {
        // Closes the current subpath before moving to (startX, startY); the new subpath ends with
        // an absolute vertical line to endY and is left open.
        builder.close();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(endX);
        builder.verticalLineTo(endY);
    }

    public static int remapIndex(int n2) {
        // Maps 1 and 3 to 3, 2 to 2 and 4 to 0; any other input throws NullPointerException, since
        // throw null has no exception object.
        if (n2 != 1) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        throw null;
                    }
                    return 0;
                }
                return 3;
            }
            return 2;
        }
        return 3;
    }
}
