package com.orange.es.repository.repositoryimpl

import com.google.android.gms.internal.cast.d2_2
import com.orange.es.wasabi.refactor.data.remote.player.IPlayerRemoteDataSource
import outcome.Outcome
import playerapi.PlayerApi
import playermodel.PlayerManifest
import playermodel.VideoPlayback

class PlayerRepository(private val remoteDataSource: IPlayerRemoteDataSource) : PlayerApi {
    /**
     * definition is not sent to the remote source; it is only passed into d2_2 together with the
     * license URL, DRM and token.
     */
    override suspend fun getVideoPlaying(
        videoId: String,
        modelId: String,
        serialNumber: String,
        audioLanguage: String,
        subtitleLanguage: String,
        definition: String
    ): Outcome<VideoPlayback> = when (val result = remoteDataSource.getVideoPlaying(
        videoId,
        modelId,
        serialNumber,
        audioLanguage,
        subtitleLanguage
    )) {
        is Outcome.Success -> {
            // The DTO sits under result.value.result, so the payload is wrapped twice.
            val videoDTO = result.value.result
            // Optional media and subtitle blocks become null tracks instead of failing the whole
            // mapping.
            Outcome.Success(
                VideoPlayback(
                    videoDTO.drm,
                    videoDTO.fileName,
                    videoDTO.identifier,
                    d2_2(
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
        is Outcome.Failure -> Outcome.Failure(result.message, result.throwable, null)
    }

    /**
     * Only timeScale and dvrWindowLength are kept from the remote manifest.
     */
    suspend fun getPlayerManifest(url: String): Outcome<PlayerManifest> {
        // Failures keep the message and throwable, and the third argument is always null here.
        return when(val result = remoteDataSource.getPlayerManifest(url)) {
            is Outcome.Success -> {
                val manifest = PlayerManifest(result.value.timeScale, result.value.dvrWindowLength)
                Outcome.Success(manifest)
            }
            is Outcome.Failure -> Outcome.Failure(result.message, result.throwable, null)
        }
    }
}
