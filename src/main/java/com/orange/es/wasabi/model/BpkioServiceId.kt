/*
 * Serializable service identifiers per viewing mode, each defaulting to empty.
 */
package com.orange.es.wasabi.model

import kotlinx.serialization.Serializable

@Serializable
data class BpkioServiceId(
    val live: String? = "",
    val stov: String? = "",
    val npvr: String? = "",
    val catchup: String? = "",
)
