/*
 * Wraps the static call SafeActivityEmbeddingComponentProvider.S() so it can be passed as a
 * no-argument function.
 */
package androidx.compose.foundation.layout;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class EmbeddingSSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.S();
    }
}
