/*
 * Returns the record's season number as the stored text rather than a parsed number, or null.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class SeasonNumberGetter implements ValueGetter {
    @Override
    public final Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getSeasonNumber(metadataRecord);
    }
}
