/*
 * Adapts WindowInsetsNestedScrollConnection.a to a Kotlin Function3, casting the arguments to
 * Throwable, WindowInsetsAnimationController and CoroutineContext in that order and returning the
 * delegate's result.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class InsetsAnimationCancellationHandler implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return WindowInsetsNestedScrollConnection.a((Throwable) obj, (WindowInsetsAnimationController) obj2, (CoroutineContext) obj3);
    }
}
