/*
 * Describes a JSON payload read through Gson, whose @SerializedName keys map JSON names onto
 * Kotlin properties: the outer object wraps one VideoPlaying, which may hold a Media listing track
 * names and a Subtitle describing one subtitle file.
 */
package com.orange.es.wasabi.refactor.player.model

import com.google.gson.annotations.SerializedName

/**
 * The property is named result but is read from the JSON key "response".
 */
data class VideoPlayingDto(
    @SerializedName("response")
    val result: VideoPlaying
) {
    data class VideoPlaying(
        @SerializedName("drm")
        val drm: String?,

        @SerializedName("filename")
        val fileName: String?,

        @SerializedName("identifier")
        val identifier: String?,

        @SerializedName("license_url")
        val licenseUrl: String?,

        @SerializedName("media")
        val media: Media?,

        @SerializedName("position")
        val position: Int?,

        @SerializedName("subtitle")
        val subtitle: Subtitle?,

        @SerializedName("token")
        val token: String?,

        @SerializedName("url")
        val url: String?,

        @SerializedName("sourceType")
        val sourceType: String?
    )

    /**
     * audios is filled from the JSON key "dubbing", so renaming the property does not change
     * parsing.
     */
    data class Media(
        @SerializedName("dubbing")
        val audios: List<String>?,

        @SerializedName("subtitles")
        val subtitles: List<String>?
    )

    data class Subtitle(
        @SerializedName("forced")
        val forced: Boolean?,

        @SerializedName("format")
        val format: String?,

        @SerializedName("url")
        val url: String?
    )
}
