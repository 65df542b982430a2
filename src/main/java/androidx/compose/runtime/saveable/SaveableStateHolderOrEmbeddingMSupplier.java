/*
 * Supplies a value by tag a. Tag 0 returns SaveableStateHolderKt.a(), and any other tag returns
 * SafeActivityEmbeddingComponentProvider.M(), calling the chosen function on every invoke.
 */
package androidx.compose.runtime.saveable;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SaveableStateHolderOrEmbeddingMSupplier implements Function0 {
    public final int a;

    public SaveableStateHolderOrEmbeddingMSupplier(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SaveableStateHolderKt.a();
            default:
                return SafeActivityEmbeddingComponentProvider.M();
        }
    }
}
