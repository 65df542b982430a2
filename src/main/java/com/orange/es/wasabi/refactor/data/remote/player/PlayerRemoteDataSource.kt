/*
 * Forwards both player requests to the injected IPlayerDataSource and returns its Result2
 * unchanged.
 */
package com.orange.es.wasabi.refactor.data.remote.player

import app.result2.Result2
import com.orange.es.wasabi.refactor.player.datasource.IPlayerDataSource
import com.orange.es.wasabi.refactor.player.model.PlayerManifestDto
import com.orange.es.wasabi.refactor.player.model.VideoPlayingDto

internal class PlayerRemoteDataSource(private val dataSource: IPlayerDataSource) : IPlayerRemoteDataSource {

    /**
     * Maps getPlayerManifest onto the delegate's getCdnManifest, passing the URL through
     * untouched.
     */
    override suspend fun getPlayerManifest(url: String): Result2<PlayerManifestDto?> {
        return dataSource.getCdnManifest(url)
    }

    override suspend fun getVideoPlaying(
        videoId: String,
        modelId: String,
        serialNumber: String,
        audioLanguage: String,
        subtitleLanguage: String
    ): Result2<VideoPlayingDto?> {
        // All five strings are passed by position in declared order, so the delegate's signature
        // must keep that same order.
        return dataSource.getVideoPlaying(videoId, modelId, serialNumber, audioLanguage, subtitleLanguage)
    }
}
