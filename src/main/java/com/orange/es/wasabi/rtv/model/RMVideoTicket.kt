/*
 * Models a video ticket for kotlinx serialization, with every field nullable so that missing JSON
 * keys decode to their defaults. Only the constructor properties count in the data-class equals,
 * hashCode and copy. The mutable body properties are still serialized.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RMVideoTicket(
    val windowStart: Long? = null,
    val windowEnd: Long? = null,
    val resumePosition: Long? = null,
    val videoExternalId: String? = null,
    val assetId: Long? = null,
    val status: String? = null,
    val tvShowSeasonExternalId: String? = null,
    val prName: String? = null,
    val template: String? = null,
    val assetExternalId: String? = null,
    val prLevel: Int? = null,
    val name: String? = null
) {
    /**
     * Held as raw JSON elements, so attachment items of any shape decode without a fixed type.
     */
    var attachment: List<JsonElement>? = null
    var duration: Long? = null
    /**
     * Defaults to an empty string rather than null, so a missing key gives "" while an explicit
     * JSON null gives null.
     */
    var definition: String? = ""
    var timestamp: Long? = null
    var price: Float? = null
    var promoScreenId: String? = null
    var preRollAdName: String? = null
    var warningScreenId: String? = null
    var hasPreRoll: Boolean? = null
}
