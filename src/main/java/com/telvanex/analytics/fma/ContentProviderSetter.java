/*
 * Stores the given text unchanged as the record's content provider via VoFmaMetadataKeys; a null
 * value clears the field.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class ContentProviderSetter implements ValueSetter {
    @Override
    public final void set(MetadataRecord metadataRecord, String value) {
        VoFmaMetadataKeys.setContentProvider(metadataRecord, value);
    }
}
