package com.telvanex.analytics.fma;

import analytics.ContentMetadata;

/**
 * Analytics metadata adapter.
 */
public final class FmaMetadataReader9 implements ValueGetter {

    @Override
    public final Object get(final ContentMetadata object)
    {
        // Unlike the other readers, this one reads through the device operator accessor rather
        // than a numbered one.
        return VoFmaMetadataKeys.getDeviceOperator(object);
    }

}
