/*
 * Stores the given text unchanged as the record's device operator; a null value clears it.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class DeviceOperatorSetter implements ValueSetter {
    @Override
    public final void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setDeviceOperator(metadataRecord, value);
    }
}
