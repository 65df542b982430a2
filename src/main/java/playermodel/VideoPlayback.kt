package playermodel

import com.google.android.gms.internal.cast.DrmLicenseRequest

/**
 * What the player needs to start a video: the stream, its DRM licence, the resume position and
 * the audio and subtitle tracks.
 */
data class VideoPlayback(
    val drm: String?,
    val fileName: String?,
    val identifier: String?,
    val license: DrmLicenseRequest,
    val media: MediaTracks?,
    val position: Int?,
    val subtitle: SubtitleTrack?,
    val token: String?,
    val url: String?,
    val sourceType: String?
) {
    data class MediaTracks(val audios: List<String>?, val subtitles: List<String>?)

    data class SubtitleTrack(val forced: Boolean?, val format: String?, val url: String?)
}
