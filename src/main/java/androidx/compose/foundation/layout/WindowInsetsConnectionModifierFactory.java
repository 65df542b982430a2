/*
 * Adapts a three-argument call into WindowInsetsConnection_androidKt.b by casting the Modifier and
 * Composer and unboxing the Integer change flag, which throws if that flag is null.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class WindowInsetsConnectionModifierFactory implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object modifier, Object composer, Object changed) {
        return WindowInsetsConnection_androidKt.b((Modifier) modifier, (Composer) composer, ((Integer) changed).intValue());
    }
}
