package androidx.compose.foundation.text.input.internal;

import android.view.accessibility.AccessibilityManager;

public final class r {
    public static AccessibilityManager.AccessibilityServicesStateChangeListener a(Object obj) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }
}
