/*
 * Holds an untyped target and a kind, and on invoke passes the target to one static helper. Kind 0
 * expects a SafeActivityEmbeddingComponentProvider, and every other kind expects a
 * ShaderBrushSpan.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.text.platform.style.ShaderBrushSpan;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ShaderSpanOrEmbeddingSupplier implements Function0 {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    /**
     * The kind must match the target's class, because a mismatch throws ClassCastException only
     * later, when invoke runs.
     */
    public /* synthetic */ ShaderSpanOrEmbeddingSupplier(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.L((SafeActivityEmbeddingComponentProvider) this.b);
            default:
                return ShaderBrushSpan.a((ShaderBrushSpan) this.b);
        }
    }
}
