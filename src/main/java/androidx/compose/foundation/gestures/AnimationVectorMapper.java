/*
 * Casts its single argument to AnimationVector4D and returns the result of
 * AnimationDataConverter.a on it; any other argument type throws ClassCastException.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;

import kotlin.jvm.functions.Function1;

public final class AnimationVectorMapper implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return AnimationDataConverter.a((AnimationVector4D)object);
    }
}
