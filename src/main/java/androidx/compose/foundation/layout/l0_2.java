/*
 * Supplies one value per invoke based on the stored kind: 0 returns
 * SafeActivityEmbeddingComponentProvider.g0(), 1 returns the shared Unit.INSTANCE, and any other
 * kind returns a new MutableLiveData.
 */
package androidx.compose.foundation.layout;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class l0_2 implements Function0 {
    public final /* synthetic */ int a;

    public /* synthetic */ l0_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.g0();
            case 1:
                return Unit.INSTANCE;
            // Because this is the default branch, every unlisted kind allocates a separate, empty
            // LiveData.
            default:
                return new MutableLiveData<>();
        }
    }
}
