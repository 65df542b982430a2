/*
 * Holds the Gson-parsed episode list, where the JSON array under "response" fills result with one
 * SeriesEpisodeDto per episode, whose nested show reference, attachments, chapters, videos and
 * extra fields use CommonDto types.
 */
package com.orange.es.wasabi.refactor.rtv.model.vps.series

import com.orange.es.wasabi.refactor.rtv.model.CommonDto
import com.google.gson.annotations.SerializedName

data class SeriesEpisodeResponseDto(
    @SerializedName("response") val result: List<SeriesEpisodeDto>
) {

    data class SeriesEpisodeDto(
        @SerializedName("assetExternalId") val id: String,
        @SerializedName("name") val title: String,
        @SerializedName("duration") val duration: Long,
        @SerializedName("tvShowReference") val tvShowReference: CommonDto.TvShowReference,
        @SerializedName("description") val synopsis: String,
        @SerializedName("attachments") val attachments: List<CommonDto.Attachment>,
        @SerializedName("chapters") val chapters: List<CommonDto.Chapters>,
        @SerializedName("uniqueVideos") val uniqueVideos: List<CommonDto.UniqueVideos>?,
        @SerializedName("extrafields") val extraFields: List<CommonDto.ExtraField>,
        @SerializedName("externalChannelId") val channelId: String,
        @SerializedName("windowStart") val dateEmission: Long,
        @SerializedName("windowEnd") val dateAvailable: Long
    )
}
