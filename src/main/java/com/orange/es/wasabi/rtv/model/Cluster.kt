/*
 * A plain class rather than a data class, so equality compares identity, not fields.
 */
package com.orange.es.wasabi.rtv.model

class Cluster(
        val externalId: String? = "",
        val id: Long? = 0L,
        val name: String? = "",
        val responseElementType: String? = "Cluster"
)
