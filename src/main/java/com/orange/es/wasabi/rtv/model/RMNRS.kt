/*
 * Pairs a required external id with optional foreground and background values in normal and
 * portrait variants, plus an offer id, all of which stay mutable after construction.
 */
package com.orange.es.wasabi.rtv.model

data class RMNRS(
    val externalId: String,
    var foreground: String? = null,
    var background: String? = null,
    var foreground_portrait: String? = null,
    var background_portrait: String? = null,
    var offerId: String? = null
) {
    /**
     * Lists all six properties in the same layout a data class generates.
     */
    override fun toString(): String {
        return "RMNRS(externalId=$externalId, foreground=$foreground, background=$background, foreground_portrait=$foreground_portrait, background_portrait=$background_portrait, offerId=$offerId)"
    }
}
