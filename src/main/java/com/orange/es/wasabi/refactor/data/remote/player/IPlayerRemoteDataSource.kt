/*
 * Contract for player data. It fetches a manifest by URL, and playing-video details for a video
 * id, model id, serial number and audio and subtitle languages. Both return a Result2 whose
 * success value may be null.
 */
package com.orange.es.wasabi.refactor.data.remote.player

import app.result2.Result2
import com.orange.es.wasabi.refactor.player.model.PlayerManifestDto
import com.orange.es.wasabi.refactor.player.model.VideoPlayingDto

interface IPlayerRemoteDataSource {
    suspend fun getPlayerManifest(url: String): Result2<PlayerManifestDto?>
    suspend fun getVideoPlaying(
        videoId: String,
        modelId: String,
        serialNumber: String,
        audioLanguage: String,
        subtitleLanguage: String
    ): Result2<VideoPlayingDto?>
}
