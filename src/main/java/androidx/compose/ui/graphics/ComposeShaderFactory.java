/*
 * Builds a platform ComposeShader that combines the two given shaders with the given platform
 * BlendMode.
 */
package androidx.compose.ui.graphics;

import android.graphics.ComposeShader;
import android.graphics.Shader;

public final class ComposeShaderFactory {
    public static final ComposeShader create(Shader shader, Shader shader2, android.graphics.BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }
}
