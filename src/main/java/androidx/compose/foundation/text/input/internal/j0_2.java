package androidx.compose.foundation.text.input.internal;

import android.app.ActivityOptions;

/**
 * Wrapper that sets the background activity start mode for a pending intent.
 */
public final class j0_2 {
    public static void c(ActivityOptions activityOptions, int i) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(i);
    }
}
