/*
 * A restore callback that casts its argument to a Bundle. It returns
 * SavedStateNavEntryDecoratorKt$SavedStateNavEntryDecorator$1.b for that Bundle.
 */
package androidx.navigation3.runtime;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class BundleRestorer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SavedStateNavEntryDecoratorKt$SavedStateNavEntryDecorator$1.b((Bundle) obj);
    }
}
