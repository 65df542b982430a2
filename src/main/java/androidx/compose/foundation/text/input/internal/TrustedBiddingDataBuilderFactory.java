/*
 * Creates a new, empty TrustedBiddingData.Builder on each call, so no two callers share builder
 * state.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.TrustedBiddingData;

/**
 * Builder factory for TrustedBiddingData.
 */
public final class TrustedBiddingDataBuilderFactory {
    public static TrustedBiddingData.Builder newBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
