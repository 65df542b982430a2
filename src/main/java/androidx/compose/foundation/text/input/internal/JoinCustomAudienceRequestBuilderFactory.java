/*
 * Each newBuilder call returns a separate JoinCustomAudienceRequest.Builder with nothing set, so
 * the caller must fill every field before building.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.JoinCustomAudienceRequest;

/**
 * Builder factory for JoinCustomAudienceRequest.
 */
public final class JoinCustomAudienceRequestBuilderFactory {
    public static JoinCustomAudienceRequest.Builder newBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
