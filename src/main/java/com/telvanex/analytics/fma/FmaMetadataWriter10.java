/*
 * Implements ValueSetter by forwarding the ContentMetadata and string value to
 * VoFmaMetadataKeys.setValueForWriter10, adding no logic of its own.
 */
package com.telvanex.analytics.fma;

import analytics.ContentMetadata;

/**
 * Analytics metadata adapter.
 */
public final class FmaMetadataWriter10 implements ValueSetter {

    @Override
    public final void set(final ContentMetadata object, final String value)
    {
        VoFmaMetadataKeys.setValueForWriter10(object, value);
    }

}
