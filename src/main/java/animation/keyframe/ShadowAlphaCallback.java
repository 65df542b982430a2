package animation.keyframe;

import androidx.annotation.Nullable;

import value.FrameInfo;
import value.ValueCallback;

public final class ShadowAlphaCallback extends ValueCallback {
    public ShadowAlphaCallback(ValueCallback callback) {
        super();
        this.callback = callback;
    }

    public final ValueCallback callback;

    // Scales a 0-100 opacity to 0-255
    @Override
    @Nullable
    public final Object getValue(FrameInfo frameInfo) {
        // Asks the wrapped callback for its value at frameInfo. A null value is
        // passed on unchanged. Example: 50 becomes 127.5.
        Float f = (Float) this.callback.getValue(frameInfo);
        if (f == null) {
            return null;
        }
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}
