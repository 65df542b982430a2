/*
 * Static factory that returns a new CustomAudience.Builder on each call.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.CustomAudience;

public final class CustomAudienceBuilderFactory {
    public static CustomAudience.Builder newBuilder() {
        return new CustomAudience.Builder();
    }
}
