package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

/**
 * Stateless adapter. It passes one awaiter to NextFrameEndCallbackQueue.b.
 */
public final class g0_2 implements Function1 {
    public g0_2() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
