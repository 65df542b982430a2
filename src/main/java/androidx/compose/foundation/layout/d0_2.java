/*
 * Returns SafeActivityEmbeddingComponentProvider.k() when the stored kind is 0; for any other
 * kind, invoke returns Unit.INSTANCE.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class d0_2 implements Function0 {
    public final /* synthetic */ int a;

    public /* synthetic */ d0_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.k();
            // Unit.INSTANCE is the shared singleton, so these callers all receive the same object.
            default:
                return Unit.INSTANCE;
        }
    }
}
