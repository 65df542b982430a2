/*
 * Returns SafeActivityEmbeddingComponentProvider.i() when the stored kind is 0; for any other
 * kind, each invoke creates a new, empty MutableLiveData.
 */
package androidx.compose.foundation.layout;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class b0_2 implements Function0 {
    public final /* synthetic */ int a;

    public /* synthetic */ b0_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched, so every other kind, negative or large, falls to the LiveData branch.
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.i();
            default:
                return new MutableLiveData<>();
        }
    }
}
