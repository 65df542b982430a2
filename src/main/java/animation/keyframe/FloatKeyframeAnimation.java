/*
 * Produces Float values for keyframe animations. getValue reaches getFloatValueAt through
 * getValueInternal, which lets a value callback override the result. Without an override, it
 * blends the keyframe's start and end values with MathUtils.lerp at the given progress.
 */
package animation.keyframe;

import java.util.List;

import utils.MathUtils;
import value.Keyframe;
import value.ValueCallback;

public final class FloatKeyframeAnimation extends KeyframeAnimation {
    public FloatKeyframeAnimation() {
        super(null);
        throw null;
    }

    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValueInternal(Keyframe keyframe, float f) {
        // Boxes the float so that the generic getValue can cache and return it.
        return Float.valueOf(getFloatValueAt(keyframe, f));
    }

    /**
     * Reads the current value directly, bypassing getValue's cache and its split-dimension path.
     */
    public final float getCurrentFloatValue() {
        return getFloatValueAt(this.keyframeStore.getCurrentKeyframe(), getInterpolatedCurrentProgress());
    }

    public final float getFloatValueAt(Keyframe<Float> keyframe, float f) {
        // Both endpoint values are required, even when a callback would supply the result.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback<Float> callback = this.valueCallback;
        if (callback != null) {
            float endFrame = keyframe.endFrame;
            Float callbackValue = callback.getValueInternal(keyframe.startFrame, endFrame, keyframe.startValue, keyframe.endValue, f, getLinearCurrentProgress(), this.progress);
            // A null from the callback falls through to the keyframe's own values.
            if (callbackValue != null) {
                return callbackValue.floatValue();
            }
        }
        // -3987645.8f marks a value that has not been cached yet
        if (keyframe.startValueFloat == -3987645.8f) {
            // The unboxed endpoints are stored on the keyframe object itself, so later calls for
            // that keyframe skip unboxing.
            keyframe.startValueFloat = keyframe.startValue.floatValue();
        }
        float startValueFloat = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3987645.8f) {
            keyframe.endValueFloat = keyframe.endValue.floatValue();
        }
        return MathUtils.lerp(startValueFloat, keyframe.endValueFloat, f);
    }
}
