/*
 * Casts an object to WindowInsetsAnimationControlListener; null passes through as null, and any
 * other non-listener throws ClassCastException.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationControlListener;

public final class InsetsAnimationControlListenerCast {
    public static WindowInsetsAnimationControlListener asControlListener(Object obj) {
        return (WindowInsetsAnimationControlListener) obj;
    }
}
