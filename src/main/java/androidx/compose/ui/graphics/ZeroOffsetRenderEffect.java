/*
 * Creates a platform RenderEffect that offsets content by zero in both x and y.
 */
package androidx.compose.ui.graphics;

public final class ZeroOffsetRenderEffect {
    public static final android.graphics.RenderEffect create() {
        return android.graphics.RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }
}
