/*
 * Maps a video-ticket list JSON reply with Gson: the top-level "response" array becomes ticket
 * entries. Each ticket has ids for its asset, video and season, playback state, and window and
 * duration values.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps.movies

import com.google.gson.annotations.SerializedName

/**
 * The list has no default value, so callers must handle null as well as an empty list.
 */
data class VideoTicketListResponseDto(
    @SerializedName("response")
    val ticketList: List<VideoTicketDto>?
) {
    /**
     * Only id, taken from "assetExternalId", is declared non-null. Some properties use names that
     * differ from their JSON keys, such as title for "name".
     */
    data class VideoTicketDto(
        @SerializedName("assetExternalId")
        val id: String,
        @SerializedName("deliveryMode")
        val deliveryMode: String?,
        @SerializedName("name")
        val title: String?,
        @SerializedName("prName")
        val prName: String?,
        @SerializedName("resumePosition")
        val resumePosition: Long?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("template")
        val template: String?,
        @SerializedName("tvShowSeasonExternalId")
        val tvShowSeasonId: String?,
        @SerializedName("videoExternalId")
        val videoId: String?,
        @SerializedName("windowEnd")
        val windowEnd: String?,
        @SerializedName("duration")
        val duration: Long?
    )
}
