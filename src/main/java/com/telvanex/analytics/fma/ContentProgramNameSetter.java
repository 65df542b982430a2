/*
 * Stores the text unchanged in the record's programName field through
 * VoFmaMetadataKeys.setContentProgramName; a null value clears it.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class ContentProgramNameSetter implements ValueSetter {
    @Override
    public final void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setContentProgramName(metadataRecord, value);
    }
}
