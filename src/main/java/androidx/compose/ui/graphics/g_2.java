package androidx.compose.ui.graphics;

import android.graphics.ComposeShader;
import android.graphics.Shader;

public final class g_2 {
    /**
     * Uses the constructor that takes a BlendMode, instead of one taking a PorterDuff mode.
     */
    public static final ComposeShader a(Shader shader, Shader shader2, android.graphics.BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }
}
