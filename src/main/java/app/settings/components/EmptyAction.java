/*
 * Zero-argument callback that does nothing but return Unit.
 */
package app.settings.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
