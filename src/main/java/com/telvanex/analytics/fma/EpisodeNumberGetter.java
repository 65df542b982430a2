/*
 * Returns the record's episode number as the text it was stored with, or null.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class EpisodeNumberGetter implements ValueGetter {
    @Override
    public final Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getEpisodeNumber(metadataRecord);
    }
}
