/*
 * Returns SafeActivityEmbeddingComponentProvider.O() when the stored kind is 0; for any other
 * kind, each invoke creates a new, empty MutableLiveData.
 */
package androidx.compose.foundation.layout;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class LiveDataOrEmbeddingOSupplier implements Function0 {
    public final /* synthetic */ int a;

    public /* synthetic */ LiveDataOrEmbeddingOSupplier(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 is singled out, so values such as 1, 5 or -1 all reach the LiveData branch.
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.O();
            default:
                return new MutableLiveData<>();
        }
    }
}
