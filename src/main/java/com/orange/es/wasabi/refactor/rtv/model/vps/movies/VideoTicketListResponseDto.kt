package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import p6.b_2

/**
 * Unlike pricing, the ticket list has no default, so callers must handle null.
 */
data class VideoTicketListResponseDto(
    @b_2("response")
    val ticketList: List<VideoTicketDto>?
) {
    /**
     * Only id is non-null, read from "assetExternalId"; videoId and tvShowSeasonId come from
     * separate external ids.
     */
    data class VideoTicketDto(
        @b_2("assetExternalId")
        val id: String,
        @b_2("deliveryMode")
        val deliveryMode: String?,
        @b_2("name")
        val title: String?,
        @b_2("prName")
        val prName: String?,
        @b_2("resumePosition")
        val resumePosition: Long?,
        @b_2("status")
        val status: String?,
        @b_2("template")
        val template: String?,
        @b_2("tvShowSeasonExternalId")
        val tvShowSeasonId: String?,
        @b_2("videoExternalId")
        val videoId: String?,
        @b_2("windowEnd")
        val windowEnd: String?,
        @b_2("duration")
        val duration: Long?
    )
}
