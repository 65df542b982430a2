/*
 * Contract for fetching the manifest and the video playing info, with each outcome wrapped in
 * Result2 rather than a raw Retrofit Response.
 */
package com.orange.es.wasabi.refactor.player.datasource

import com.orange.es.wasabi.refactor.player.model.PlayerManifestDto
import com.orange.es.wasabi.refactor.player.model.VideoPlayingDto
import app.result2.Result2

internal interface IPlayerDataSource {
    suspend fun getCdnManifest(url: String): Result2<PlayerManifestDto?>
    suspend fun getVideoPlaying(
        videoId: String,
        modelId: String,
        serialNumber: String,
        audioLanguage: String,
        subtitleLanguage: String
    ): Result2<VideoPlayingDto?>
}
