/*
 * Applies the given insets to the controlled animation, always with alpha 1.0 and fraction 0.0.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

public final class InsetsAnimationInsetsSetter {
    public static void setInsets(WindowInsetsAnimationController controller, Insets insets) {
        controller.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }
}
