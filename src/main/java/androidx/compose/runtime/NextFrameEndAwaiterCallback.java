/*
 * Adapts NextFrameEndCallbackQueue.b to Function1 by casting its single argument to
 * NextFrameEndAwaiter and returning whatever that method returns.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class NextFrameEndAwaiterCallback implements Function1 {
    public NextFrameEndAwaiterCallback() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
