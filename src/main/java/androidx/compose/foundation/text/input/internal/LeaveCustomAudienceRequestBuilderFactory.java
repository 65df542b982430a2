/*
 * Each newBuilder call returns a separate LeaveCustomAudienceRequest.Builder with nothing set, so
 * the caller must fill every field before building.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

/**
 * Builder factory for LeaveCustomAudienceRequest.
 */
public final class LeaveCustomAudienceRequestBuilderFactory {
    public static LeaveCustomAudienceRequest.Builder newBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
