package com.orange.es.wasabi.refactor.player.model

import p6.JsonField

/**
 * The payload sits under the "response" key, which is renamed to result here.
 */
data class VideoPlayingDto(
    @JsonField("response")
    val result: VideoPlaying
) {
    /**
     * Every field is nullable, so a response missing any key still parses and callers must check
     * each value.
     */
    data class VideoPlaying(
        @JsonField("drm")
        val drm: String?,

        @JsonField("filename")
        val fileName: String?,

        @JsonField("identifier")
        val identifier: String?,

        @JsonField("license_url")
        val licenseUrl: String?,

        @JsonField("media")
        val media: Media?,

        @JsonField("position")
        val position: Int?,

        @JsonField("subtitle")
        val subtitle: Subtitle?,

        @JsonField("token")
        val token: String?,

        @JsonField("url")
        val url: String?,

        @JsonField("sourceType")
        val sourceType: String?
    )

    /**
     * The "dubbing" key supplies the audio track list; both lists may be null.
     */
    data class Media(
        @JsonField("dubbing")
        val audios: List<String>?,

        @JsonField("subtitles")
        val subtitles: List<String>?
    )

    data class Subtitle(
        @JsonField("forced")
        val forced: Boolean?,

        @JsonField("format")
        val format: String?,

        @JsonField("url")
        val url: String?
    )
}
