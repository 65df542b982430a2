/*
 * Picks one of three value sources by an int fixed at construction, which is its only state; every
 * call runs the chosen branch again instead of caching a result.
 */
package androidx.compose.foundation.layout;

import androidx.lifecycle.MutableLiveData;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 calls the provider, kind 1 returns a new MutableLiveData, others call
 * LocalSavedStateRegistryOwnerKt.a().
 */
public final /* synthetic */ class LiveDataSavedStateOrEmbeddingSupplier implements Function0 {
    public final /* synthetic */ int a;

    public /* synthetic */ LiveDataSavedStateOrEmbeddingSupplier(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.V();
            case 1:
                // Each call returns a distinct instance, so callers never share this LiveData.
                return new MutableLiveData<>();
            default:
                // Negative kinds also land here.
                return LocalSavedStateRegistryOwnerKt.a();
        }
    }
}
