/*
 * Implements ValueGetter by passing the ContentMetadata to VoFmaMetadataKeys.getValueForReader3
 * and returning whatever it yields, unchanged.
 */
package com.telvanex.analytics.fma;

import analytics.ContentMetadata;

/**
 * Analytics metadata adapter.
 */
public final class FmaMetadataReader3 implements ValueGetter {

    @Override
    public final Object get(final ContentMetadata object)
    {
        return VoFmaMetadataKeys.getValueForReader3(object);
    }

}
