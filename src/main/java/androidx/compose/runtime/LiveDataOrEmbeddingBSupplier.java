/*
 * Supplies a value chosen by tag a. Tag 0 delegates to ComputedProvidableCompositionLocal.a, tag 1
 * to SafeActivityEmbeddingComponentProvider.B, and any other tag builds a new empty
 * MutableLiveData.
 */
package androidx.compose.runtime;

import androidx.lifecycle.MutableLiveData;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class LiveDataOrEmbeddingBSupplier implements Function0 {
    public final int a;

    public LiveDataOrEmbeddingBSupplier(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ComputedProvidableCompositionLocal.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.B();
            // Tag 2 and the default both return a fresh MutableLiveData on every call, never a
            // shared one.
            case 2:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
