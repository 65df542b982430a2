/*
 * Returns the record's content provider text, or null, through
 * VoFmaMetadataKeys.getContentProvider.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class ContentProviderGetter implements ValueGetter {
    @Override
    public final Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getContentProvider(metadataRecord);
    }
}
