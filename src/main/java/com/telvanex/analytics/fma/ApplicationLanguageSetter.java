/*
 * Stores the given text as the record's application language through VoFmaMetadataKeys; a null
 * value clears it.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class ApplicationLanguageSetter implements ValueSetter {
    @Override
    public final void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setApplicationLanguage(metadataRecord, value);
    }
}
