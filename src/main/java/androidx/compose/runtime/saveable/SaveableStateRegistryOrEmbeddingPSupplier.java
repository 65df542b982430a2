/*
 * Supplies a value by tag a. Tag 0 returns SaveableStateRegistryKt.a() and tag 1 returns
 * SafeActivityEmbeddingComponentProvider.P(). Any other tag, negative ones included, just returns
 * Unit.
 */
package androidx.compose.runtime.saveable;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveableStateRegistryOrEmbeddingPSupplier implements Function0 {
    public final int a;

    public SaveableStateRegistryOrEmbeddingPSupplier(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SaveableStateRegistryKt.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.P();
            default:
                return Unit.INSTANCE;
        }
    }
}
