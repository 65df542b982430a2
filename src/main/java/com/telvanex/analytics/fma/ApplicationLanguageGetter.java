/*
 * Returns the record's application language, unchanged, by delegating to
 * VoFmaMetadataKeys.getApplicationLanguage.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class ApplicationLanguageGetter implements ValueGetter {
    @Override
    public final Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getApplicationLanguage(metadataRecord);
    }
}
