/*
 * Interpolates gradients between keyframes into one preallocated GradientColor. The constructor
 * sizes it to the largest stop count among the keyframes' start values. Every getValueInternal
 * call overwrites and returns that same object, so a caller holding an earlier result sees it
 * change. Endpoints are copied whole, while in-between progress blends each stop's position and
 * color in turn.
 */
package animation.keyframe;

import java.util.List;

import gradient.GradientColor;
import utils.ColorEvaluator;
import utils.MathUtils;
import value.Keyframe;

public final class GradientKeyframeAnimation extends KeyframeAnimation {
    /**
     * Shared output buffer whose length is fixed at construction.
     */
    public final GradientColor interpolatedGradient;

    public GradientKeyframeAnimation(List list) {
        super(list);
        int maxSize = 0;
        for (int i = 0; i < list.size(); i++) {
            GradientColor gradient = (GradientColor) ((Keyframe) list.get(i)).startValue;
            // Keyframes with a null start value do not affect the size.
            maxSize = gradient != null ? Math.max(maxSize, gradient.colors.length) : maxSize;
        }
        this.interpolatedGradient = new GradientColor(new float[maxSize], new int[maxSize]);
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        GradientColor start = (GradientColor) keyframe.startValue;
        GradientColor end = (GradientColor) keyframe.endValue;
        GradientColor result = this.interpolatedGradient;
        // Identical endpoints, or progress at or outside 0..1, copy an endpoint instead of
        // blending.
        if (start.equals(end)) {
            result.copyFrom(start);
            return result;
        }
        if (f <= 0.0f) {
            result.copyFrom(start);
            return result;
        }
        if (f >= 1.0f) {
            result.copyFrom(end);
            return result;
        }
        int[] startColors = start.colors;
        int length = startColors.length;
        int[] endColors = end.colors;
        // Stops are paired by index, so both gradients need the same stop count.
        if (length != endColors.length) {
            throw new IllegalArgumentException(android.support.v4.media.b_2.a(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                    .append(startColors.length).append(" vs "), ")", endColors.length));
        }
        int i = 0;
        while (true) {
            int stopCount = startColors.length;
            float[] resultPositions = result.positions;
            int[] resultColors = result.colors;
            if (i >= stopCount) {
                // Remaining slots repeat the last stop
                for (int j = startColors.length; j < resultPositions.length; j++) {
                    // Example: a 4-slot buffer with 2-stop gradients leaves slots 2 and 3 equal to
                    // the blended slot 1.
                    resultPositions[j] = resultPositions[stopCount - 1];
                    resultColors[j] = resultColors[stopCount - 1];
                }
                return result;
            }
            // Positions blend with MathUtils.lerp and colors with ColorEvaluator, both at the same
            // progress f.
            resultPositions[i] = MathUtils.lerp(start.positions[i], end.positions[i], f);
            resultColors[i] = ColorEvaluator.evaluate(f, startColors[i], endColors[i]);
            i++;
        }
    }
}
