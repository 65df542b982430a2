/*
 * Stores the season number as text unchanged, so 03 keeps its leading zero.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class SeasonNumberSetter implements ValueSetter {
    @Override
    public final void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setSeasonNumber(metadataRecord, value);
    }
}
