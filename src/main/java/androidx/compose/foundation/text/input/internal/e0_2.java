package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.JoinCustomAudienceRequest;

/**
 * Builder factory for JoinCustomAudienceRequest.
 */
public final class e0_2 {
    public static JoinCustomAudienceRequest.Builder a() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
