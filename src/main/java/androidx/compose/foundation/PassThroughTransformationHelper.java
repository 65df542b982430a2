/*
 * Groups three small helpers. One is a VisualTransformation whose filter hands the text to
 * VisualTransformation.Companion.a. The other two are statics: one records a Dp value as a named
 * inspector property, and one appends two edges and a close to a vector path.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;

public final class PassThroughTransformationHelper implements VisualTransformation {
    @Override
    public TransformedText filter(AnnotatedString annotatedString) {
        return VisualTransformation.Companion.a(annotatedString);
    }

    public static ValueElementSequence addDpProperty(float value, ValueElementSequence sequence, String propertyName, InspectorInfo inspectorInfo) {
        Dp dp = Dp.box_impl(value);
        // The boxed Dp is stored under propertyName, but the value returned is the properties
        // sequence read from inspectorInfo, which is a separate argument from sequence.
        sequence.set(propertyName, dp);
        return inspectorInfo.getProperties();
    }

    public static void appendTriangleSegment(PathBuilder builder, float startX, float startY, float endY) {
        // lineTo is absolute and verticalLineToRelative is relative, so the path goes to (startX,
        // startY), then endY further down, then closes back to the subpath start; for example,
        // (10,0) then +5 ends at (10,5).
        builder.lineTo(startX, startY);
        builder.verticalLineToRelative(endY);
        builder.close();
    }
}
