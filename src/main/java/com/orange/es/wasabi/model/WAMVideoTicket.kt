/*
 * Holds one video ticket for data-bound UI and builds it from an RMVideoTicket through
 * fromRMVideoTicket. resumePosition, imageUrl and imageAspectRatio are declared in the body, so
 * equals, hashCode and toString ignore them, and copy resets them to their initial values.
 */
package com.orange.es.wasabi.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.orange.es.wasabi.rtv.model.RMVideoTicket
import com.orange.es.wasabi.util.bindable

data class WAMVideoTicket(
    val id: String? = null,
    val duration: Long = 0L,
    val definition: String = "",
    var timestamp: Long? = null,
    var price: Float? = null,
    val template: String? = null,
    val assetExternalId: String? = null,
    val prName: String? = null,
    val name: String? = null,
    val assetId: Long? = null,
    val status: String? = null,
    val seasonExternalId: String? = null,
    var prLevel: Int? = null,
    var color: Int? = null,
    var videoExternalId: String? = null,
    var windowEnd: Long? = null,
    val promoScreenId: String? = null,
    val warningScreenId: String? = null,
    val hasPreRoll: Boolean? = null,
    val preRollAdName: String? = null,
    var catalog: String? = null
) : BaseObservable() {

    @get:Bindable
    var resumePosition: Long by bindable(0L)

    var imageUrl: String? = null
    var imageAspectRatio: Float? = null

    companion object {
        /**
         * Arguments are positional: id receives the source videoExternalId, seasonExternalId
         * receives tvShowSeasonExternalId, and color, videoExternalId and catalog stay null. A
         * null duration becomes 0 and a null definition becomes an empty string.
         */
        fun fromRMVideoTicket(rmVideoTicket: RMVideoTicket) = WAMVideoTicket(
            rmVideoTicket.videoExternalId,
            rmVideoTicket.duration ?: 0L,
            rmVideoTicket.definition ?: "",
            rmVideoTicket.timestamp,
            rmVideoTicket.price,
            rmVideoTicket.template,
            rmVideoTicket.assetExternalId,
            rmVideoTicket.prName,
            rmVideoTicket.name,
            rmVideoTicket.assetId,
            rmVideoTicket.status,
            rmVideoTicket.tvShowSeasonExternalId,
            rmVideoTicket.prLevel,
            null,
            null,
            rmVideoTicket.windowEnd,
            rmVideoTicket.promoScreenId,
            rmVideoTicket.warningScreenId,
            rmVideoTicket.hasPreRoll,
            rmVideoTicket.preRollAdName,
            null).apply {
            // This is set inside apply because resumePosition is not a constructor parameter. A
            // null source value falls back to 0.
            resumePosition = rmVideoTicket.resumePosition ?: 0L
        }
    }
}
