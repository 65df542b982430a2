package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

/**
 * Builder factory for LeaveCustomAudienceRequest.
 */
public final class d0_2 {
    public static LeaveCustomAudienceRequest.Builder a() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
