/*
 * Casts its argument to Long and returns the result of
 * MouseWheelScrollingLogic$busyReceive$2$job$1.a on it.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class BusyReceiveFunction implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return MouseWheelScrollingLogic$busyReceive$2$job$1.a((Long)object);
    }
}
