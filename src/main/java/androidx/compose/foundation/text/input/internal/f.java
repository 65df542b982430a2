/*
 * Stateless one-argument function that casts its argument to Long and returns the result of a
 * static helper.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$2$1.a((Long) obj);
    }
}
