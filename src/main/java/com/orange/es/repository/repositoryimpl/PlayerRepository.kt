/*
 * Turns remote player responses into playback models. Each call forwards its arguments to the
 * injected remote data source. A Result2 success is rebuilt as the matching domain type, and a
 * failure is copied with its error and details. getVideoPlaying builds a VideoPlayback around a
 * DrmLicenseRequest, with optional media and subtitle tracks. getPlayerManifest wraps two optional
 * values in a PlayerManifest.
 */
package com.orange.es.repository.repositoryimpl

import com.google.android.gms.internal.cast.DrmLicenseRequest
import com.orange.es.wasabi.refactor.data.remote.player.IPlayerRemoteDataSource
import app.result2.Result2
import playerapi.PlayerApi
import playermodel.PlayerManifest
import playermodel.VideoPlayback

class PlayerRepository(private val remoteDataSource: IPlayerRemoteDataSource) : PlayerApi {
    /**
     * definition is not sent to the remote source; it is only passed into DrmLicenseRequest together with the
     * license URL, DRM and token.
     */
    override suspend fun getVideoPlaying(
        videoId: String,
        modelId: String,
        serialNumber: String,
        audioLanguage: String,
        subtitleLanguage: String,
        definition: String
    ): Result2<VideoPlayback> = when (val result = remoteDataSource.getVideoPlaying(
        videoId,
        modelId,
        serialNumber,
        audioLanguage,
        subtitleLanguage
    )) {
        is Result2.Success -> {
            // If the response succeeds but its payload or inner result is null, the method returns
            // a failure that carries no error or details.
            val videoDTO = result.value?.result ?: return Result2.Failure()
            // Media tracks and the subtitle track become null when the response lacks them. The
            // token is stored twice: in the license request and on the playback itself.
            Result2.Success(
                VideoPlayback(
                    videoDTO.drm,
                    videoDTO.fileName,
                    videoDTO.identifier,
                    DrmLicenseRequest(
                        videoDTO.licenseUrl,
                        videoDTO.drm,
                        videoDTO.token,
                        definition
                    ),
                    videoDTO.media?.let { mediaDTO ->
                        VideoPlayback.MediaTracks(
                            mediaDTO.audios,
                            mediaDTO.subtitles
                        )
                    },
                    videoDTO.position,
                    videoDTO.subtitle?.let { subtitleTrackDTO ->
                        VideoPlayback.SubtitleTrack(
                            subtitleTrackDTO.forced,
                            subtitleTrackDTO.format,
                            subtitleTrackDTO.url
                        )
                    },
                    videoDTO.token,
                    videoDTO.url,
                    videoDTO.sourceType
                )
            )
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    suspend fun getPlayerManifest(url: String): Result2<PlayerManifest> {
        // Failures keep the error and its details.
        return when(val result = remoteDataSource.getPlayerManifest(url)) {
            is Result2.Success -> {
                // Unlike getVideoPlaying, a success with a null payload is not turned into a
                // failure. It yields a manifest whose time scale and DVR window length are both
                // null.
                val manifest = PlayerManifest(result.value?.timeScale, result.value?.dvrWindowLength)
                Result2.Success(manifest)
            }
            is Result2.Failure -> Result2.Failure(result.error, result.details)
        }
    }
}
