/*
 * Adapts SaveableStateHolderImpl.d to Function2, casting the first argument to SaverScope and the
 * second to SaveableStateHolderImpl before calling it.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class SaveableStateHolderSaverFunction implements Function2 {
    public SaveableStateHolderSaverFunction() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaveableStateHolderImpl.d((SaverScope) obj, (SaveableStateHolderImpl) obj2);
    }
}
