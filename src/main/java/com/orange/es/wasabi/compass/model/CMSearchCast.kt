/*
 * Serializable list of cast search results, read from the "response" key and empty when that key
 * is missing.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CMSearchCast(@SerialName("response") val casts : List<CMSearchCastResult> = emptyList()) {
    companion object
}
