/*
 * Implements ValueGetter by passing the MetadataRecord to VoFmaMetadataKeys.getDeviceOperator and
 * returning its result unchanged.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

/**
 * Analytics metadata adapter.
 */
public final class DeviceOperatorGetter implements ValueGetter {

    @Override
    public final Object get(final MetadataRecord object)
    {
        return VoFmaMetadataKeys.getDeviceOperator(object);
    }

}
