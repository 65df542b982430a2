/*
 * Parses the text as a double into the record's broadcast stop; unparsable or null input stores
 * null.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class BroadcastStopSetter implements ValueSetter {
    @Override
    public final void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setBroadcastStop(metadataRecord, value);
    }
}
