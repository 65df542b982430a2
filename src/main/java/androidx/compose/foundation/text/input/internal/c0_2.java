package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.CustomAudience;

/**
 * Builder factory for CustomAudience, kept in its own small class.
 */
public final class c0_2 {
    public static CustomAudience.Builder a() {
        return new CustomAudience.Builder();
    }
}
