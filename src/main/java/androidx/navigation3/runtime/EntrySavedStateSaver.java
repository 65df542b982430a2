/*
 * A save callback that casts its arguments to a SaverScope and an EntrySavedStateRegistry. It
 * returns what SavedStateNavEntryDecoratorKt$SavedStateNavEntryDecorator$1.c builds from them.
 */
package androidx.navigation3.runtime;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class EntrySavedStateSaver implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SavedStateNavEntryDecoratorKt$SavedStateNavEntryDecorator$1.c((SaverScope) obj,
                (EntrySavedStateRegistry) obj2);
    }
}
