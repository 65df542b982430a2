/*
 * Supplies one value per invoke, chosen by the stored kind: kind 0 returns
 * SafeActivityEmbeddingComponentProvider.D(), and every other kind returns a new MutableLiveData.
 */
package androidx.compose.foundation.layout;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class LiveDataOrEmbeddingDSupplier implements Function0 {
    public final /* synthetic */ int a;

    public /* synthetic */ LiveDataOrEmbeddingDSupplier(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.D();
            // Kind 1 and the default branch are identical, so both produce a fresh, empty LiveData
            // on each call.
            case 1:
                return new MutableLiveData<>();
            default:
                return new MutableLiveData<>();
        }
    }
}
