/*
 * Holds named recording rules; the default map keeps entries in insertion order.
 */
package com.orange.es.wasabi.model

data class WAMDcsNetflixRecorules(
    val netflixRecorules: Map<String, WAMNetflixRecorule> = linkedMapOf()
)
