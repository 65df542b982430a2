/*
 * Returns the record's broadcast start as stored, a parsed number or null, via VoFmaMetadataKeys.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class BroadcastStartGetter implements ValueGetter {
    @Override
    public final Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getBroadcastStart(metadataRecord);
    }
}
