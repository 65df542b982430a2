/*
 * Casts any object to an AccessibilityServicesStateChangeListener: an object of another type
 * throws ClassCastException, and null passes through unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityServicesListenerCast {
    public static AccessibilityManager.AccessibilityServicesStateChangeListener asListener(Object obj) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }
}
