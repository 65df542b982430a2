/*
 * Static wrapper that sets the PendingIntent background activity start mode on the given
 * ActivityOptions to the supplied value.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.ActivityOptions;

public final class BackgroundActivityStartModeSetter {
    public static void setPendingIntentBackgroundActivityStartMode(ActivityOptions activityOptions, int i) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(i);
    }
}
