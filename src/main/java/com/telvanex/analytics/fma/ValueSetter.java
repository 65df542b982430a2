/*
 * Writes one record field from text; each VoFmaMetadataKeys constant owns one implementation.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

interface ValueSetter {
    void set(MetadataRecord metadataRecord, String value);
}
