/*
 * Requests control of the window insets animation for the given inset types, passing -1 as the
 * duration and no interpolator, along with the caller's cancellation signal and listener.
 */
package androidx.compose.foundation.layout;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

public final class InsetsAnimationControlStarter {
    public static void controlInsetsAnimation(WindowInsetsController controller, int i, CancellationSignal cancel, WindowInsetsAnimationControlListener listener) {
        controller.controlWindowInsetsAnimation(i, -1L, null, cancel, listener);
    }
}
