/*
 * Casts its single argument to AnimationData and returns the result of AnimationDataConverter.b on
 * it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class AnimationDataMapper implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return AnimationDataConverter.b((AnimationData)object);
    }
}
