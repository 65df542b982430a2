package playerapi

import app.result2.Result2
import playermodel.VideoPlayback

/**
 * The playing info of a video for this device: stream, DRM licence and tracks.
 */
interface PlayerApi {
    suspend fun getVideoPlaying(
        videoId: String,
        modelId: String,
        serialNumber: String,
        audioLanguage: String,
        subtitleLanguage: String,
        definition: String
    ): Result2<VideoPlayback>
}
