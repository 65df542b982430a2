package com.orange.es.wasabi.refactor.rtv.model.vps.series

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import p6.b_2

data class SeriesEpisodeResponseDto(
    @b_2("response") val result: List<SeriesEpisodeDto>
) {

    /**
     * Several names differ from their tags: title is name, synopsis is description, dateEmission
     * is windowStart, dateAvailable is windowEnd.
     */
    data class SeriesEpisodeDto(
        @b_2("assetExternalId") val id: String,
        @b_2("name") val title: String,
        @b_2("duration") val duration: Long,
        @b_2("tvShowReference") val tvShowReference: CommonDto.TvShowReference,
        @b_2("description") val synopsis: String,
        @b_2("attachments") val attachments: List<CommonDto.Attachment>,
        @b_2("chapters") val chapters: List<CommonDto.Chapters>,
        @b_2("uniqueVideos") val uniqueVideos: List<CommonDto.UniqueVideos>?,
        @b_2("extrafields") val extraFields: List<CommonDto.ExtraField>,
        @b_2("externalChannelId") val channelId: String,
        @b_2("windowStart") val dateEmission: Long,
        @b_2("windowEnd") val dateAvailable: Long
    )
}
