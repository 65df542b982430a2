/*
 * Implements ValueGetter by passing the ContentMetadata to VoFmaMetadataKeys.getValueForReader8
 * and returning whatever it yields, unchanged.
 */
package com.telvanex.analytics.fma;

import analytics.ContentMetadata;

/**
 * Analytics metadata adapter.
 */
public final class FmaMetadataReader8 implements ValueGetter {

    @Override
    public final Object get(final ContentMetadata object)
    {
        return VoFmaMetadataKeys.getValueForReader8(object);
    }

}
