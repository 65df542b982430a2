/*
 * Reads the record's account ID through VoFmaMetadataKeys.getAccountId and returns it as stored.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

public final class AccountIdGetter implements ValueGetter {
    @Override
    public final Object get(MetadataRecord metadataRecord) {
        return VoFmaMetadataKeys.getAccountId(metadataRecord);
    }
}
