/*
 * Requests video player info from WasABI, sending a null video id or language as an empty string.
 */
package app.playback

import com.orange.es.wasabi.WasABI

class VideoPlayerInfoLambda(private val params: AdUrlResolver.Params) {
    suspend operator fun invoke() = WasABI.getVideoPlayerInfo(
        params.externalVideoId ?: "",
        params.dcsParams,
        params.audioLanguage ?: "",
        params.subtitleLanguage ?: ""
    )
}
