/*
 * Reflection handler that forwards each proxied call, with its proxy, method and argument array,
 * to EmbeddingCompat.Companion.a and returns that result.
 */
package androidx.compose.foundation.layout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final /* synthetic */ class EmbeddingCompatInvocationHandler implements InvocationHandler {
    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] args) {
        return ((EmbeddingCompat.Companion) null).a(obj, method, args);
    }
}
