package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.TrustedBiddingData;

/**
 * Builder factory for TrustedBiddingData.
 */
public final class f0_2 {
    public static TrustedBiddingData.Builder a() {
        return new TrustedBiddingData.Builder();
    }
}
