/*
 * A supplier that returns whatever SavedStateNavEntryDecoratorKt$SavedStateNavEntryDecorator$1.a()
 * produces on each call.
 */
package androidx.navigation3.runtime;

import kotlin.jvm.functions.Function0;

public final class SavedStateInitializer implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SavedStateNavEntryDecoratorKt$SavedStateNavEntryDecorator$1.a();
    }
}
