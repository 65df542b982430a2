/*
 * Models one ticket for a purchasable VOD asset as a data class whose constructor properties are
 * all nullable with defaults, so it can be built with no arguments. A few mutable playback and
 * episode fields sit in the body and can be set after construction.
 */
package com.orange.es.wasabi.rtv.model

/**
 * A ticket that offers consumers with access rights to a particular purchaseable VOD asset
 */
data class VideoTicket(
        val advisories: String? = "",

        val allowedEstDownloadingDevices: String? = "",

        val allowedViews: String? = "",

        val assetExternalId: String? = "",

        val assetId: Long? = 0,

        val attachment: Attachment? = Attachment(),

        val currentEstDownloadingDevices: String? = "",

        val deliveryMode: String? = "",

        val downloadPeriod: String? = "",

        val downloadPeriodUnit: Int? = 0,

        val downloadWindowEnd: String? = "",

        val downloadWindowStart: String? = "",

        val id: Long? = 0,

        val name: String? = "",

        val prLevel: Int? = 0,

        val prName: String? = "",

        val rentalPeriod: Int? = 0,

        val rentalPeriodUnit: Int? = 0,

        val responseElementType: String? = "VideoTicket",

        val resumePosition: Long? = 0,

        val status: String? = "",

        val template: String? = "",

        val tvShowSeasonExternalId: String? = "",

        val tvShowTicketId: String? = "",

        val type: String? = "",

        val videoExternalId: String? = "",

        val videoId: Int? = 0,

        val videoPackageExternalId: String? = "",

        val videoPackageName: String? = "",

        val windowEnd: String? = "",

        val windowStart: String? = ""
) {
    /**
     * Declared in the body, so this and the fields below are left out of the generated equals,
     * hashCode, toString and copy; tickets differing only here compare equal.
     */
    var duration: Long? = 0

    var percentViewed: Float? = 0f

    var episodeNumber: Int? = 0

    var seasonNumber: Int? = 0

    /**
     * Defaults to null, unlike the empty-string defaults of the constructor's String properties.
     */
    var seasonExternalId: String? = null
}
