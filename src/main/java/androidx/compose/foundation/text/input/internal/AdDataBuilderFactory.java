/*
 * Each newBuilder call constructs and returns a separate, unconfigured AdData.Builder; nothing is
 * cached.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.common.AdData;

/**
 * Builder factory for AdData.
 */
public final class AdDataBuilderFactory {
    public static AdData.Builder newBuilder() {
        return new AdData.Builder();
    }
}
