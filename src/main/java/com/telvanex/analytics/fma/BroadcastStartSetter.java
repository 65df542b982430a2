/*
 * Parses the text as a double into the record's broadcast start; unparsable or null input stores
 * null.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class BroadcastStartSetter implements ValueSetter {
    @Override
    public final void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setBroadcastStart(metadataRecord, value);
    }
}
