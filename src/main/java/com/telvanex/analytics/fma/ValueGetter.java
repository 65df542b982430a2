/*
 * Reads one field from a record; each VoFmaMetadataKeys constant owns one implementation.
 */
package com.telvanex.analytics.fma;

import metadata.MetadataRecord;

interface ValueGetter {
    Object get(MetadataRecord metadataRecord);
}
