package androidx.compose.foundation.text.input.internal;

import android.adservices.common.AdData;

/**
 * Builder factory for AdData.
 */
public final class g0_2 {
    public static AdData.Builder b() {
        return new AdData.Builder();
    }
}
