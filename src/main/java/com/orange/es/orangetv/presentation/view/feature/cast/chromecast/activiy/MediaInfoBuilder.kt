package com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.orange.es.wasabi.model.BaseWAMPlayerInfo

/**
 * Builds the media the cast screen loads on the receiver: a buffered stream of the content id,
 * with its length, metadata and the mime type of its source type.
 */
class MediaInfoBuilder private constructor(contentId: String) {
    private val builder = MediaInfo.Builder(contentId).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)

    fun setDuration(duration: Long) = apply { builder.setStreamDuration(duration) }

    fun setMetaData(metaData: MediaMetadata) = apply { builder.setMetadata(metaData) }

    fun setContentType(contentType: String) = apply { builder.setContentType(contentType) }

    /** The mime type of a player source type (MPEGDash, HLS, SmoothStreaming); MP4 otherwise. */
    fun getMimeType(sourceType: String): String = when (sourceType) {
        BaseWAMPlayerInfo.MPEGDASH_ST -> "application/dash+xml"
        BaseWAMPlayerInfo.HLS_ST -> "application/x-mpegurl"
        BaseWAMPlayerInfo.MSS_ST -> "application/vnd.ms-sstr+xml"
        else -> "video/mp4"
    }

    fun build(): MediaInfo = builder.build()

    companion object {
        fun build(contentId: String) = MediaInfoBuilder(contentId)
    }
}
