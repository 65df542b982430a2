/*
 * Produces Integer values by blending a keyframe's start and end ints with ColorEvaluator, unless
 * a value callback returns a non-null override.
 */
package animation.keyframe;

import java.util.List;

import utils.ColorEvaluator;
import utils.MathUtils;
import value.Keyframe;
import value.ValueCallback;

public final class IntegerKeyframeAnimation extends KeyframeAnimation {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }

    public final int getIntValue(Keyframe<Integer> keyframe, float f) {
        // Both endpoint values are required, even when a callback is set.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback<Integer> callback = this.valueCallback;
        if (callback != null) {
            Float endFrame = keyframe.endFrame;
            // The callback is consulted only when the keyframe has an end frame; otherwise the
            // computed blend is used.
            if (endFrame != null) {
                Integer callbackValue = callback.getValueInternal(keyframe.startFrame, endFrame.floatValue(), keyframe.startValue, keyframe.endValue, f, getLinearCurrentProgress(), this.progress);
                if (callbackValue != null) {
                    return callbackValue.intValue();
                }
            }
        }
        // Progress is clamped to 0..1 first, so an overshooting interpolator cannot push the blend
        // past either endpoint; for example, f = 1.3 is treated as 1.
        return ColorEvaluator.evaluate(MathUtils.clamp(f, 0.0f, 1.0f), keyframe.startValue.intValue(), keyframe.endValue.intValue());
    }
}
