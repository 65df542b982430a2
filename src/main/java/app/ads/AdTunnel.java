/*
 * Immutable value pairing an ad break's start position with its duration, both in milliseconds.
 * Two instances are equal exactly when both fields match, and hashCode agrees with that.
 */
package app.ads;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class AdTunnel {
    public final int startPositionMs;
    public final int durationMs;

    @Override()
    public final java.lang.String toString() {
        return "AdTunnel(startPositionMs=" + startPositionMs + ", durationMs=" + durationMs + ")";
    }

    @Override()
    public final int hashCode() {
        // The start is weighted by 31 so that swapped values usually hash apart: (1000, 30000)
        // gives 1000*31 + 30000 = 61000, while (30000, 1000) gives 931000.
        int i = Integer.hashCode(startPositionMs) * 31;
        return Integer.hashCode(durationMs) + i;
    }

    @Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdTunnel)) {
            return false;
        }
        AdTunnel tunnel = (AdTunnel) other;
        if (startPositionMs != tunnel.startPositionMs) {
            return false;
        }
        return durationMs == tunnel.durationMs;
    }

    public AdTunnel(int startPositionMs, int durationMs) {
        super();
        this.startPositionMs = startPositionMs;
        this.durationMs = durationMs;
    }
}
