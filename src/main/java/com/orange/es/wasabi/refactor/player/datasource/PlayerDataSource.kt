/*
 * Implements IPlayerDataSource by calling the two Retrofit services and turning each reply into a
 * Result2. A successful response with a body becomes Success. An error status, an empty body or an
 * exception thrown by the call becomes Failure, so callers handle a single result type.
 */
package com.orange.es.wasabi.refactor.player.datasource

import com.orange.es.wasabi.refactor.player.api.PlayerEndPoint
import com.orange.es.wasabi.refactor.player.api.PlayerManifestEndPoint
import com.orange.es.wasabi.refactor.player.model.PlayerManifestDto
import com.orange.es.wasabi.refactor.player.model.VideoPlayingDto
import app.result2.Result2
import retrofit2.HttpException

internal class PlayerDataSource(
    private val apiManifest: PlayerManifestEndPoint,
    private val apiPlayer: PlayerEndPoint
) : IPlayerDataSource {
    override suspend fun getCdnManifest(url: String): Result2<PlayerManifestDto?> {
        return try {
            val response = apiManifest.getCdnManifest(url)
            if (response.isSuccessful()) {
                // A 2xx reply whose body is null, such as a 204, is still reported as a Failure
                // carrying an HttpException for that response.
                response.body()
                    ?.let {
                        Result2.Success(it)
                    }
                    ?: kotlin.run {
                        Result2.Failure(HttpException(response))
                    }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getVideoPlaying(
        videoId: String,
        modelId: String,
        serialNumber: String,
        audioLanguage: String,
        subtitleLanguage: String
    ): Result2<VideoPlayingDto?> {
        return try {
            // The client argument is left out, so the endpoint's default "json" is sent.
            val response = apiPlayer.getVideoPlaying(
                videoId = videoId,
                modelId = modelId,
                serialNumber = serialNumber,
                audioLanguage = audioLanguage,
                subtitleLanguage = subtitleLanguage
            )
            if (response.isSuccessful()) {
                response.body()
                    ?.let {
                        Result2.Success(it)
                    }
                    ?: kotlin.run {
                        Result2.Failure(HttpException(response))
                    }
            } else {
                Result2.Failure(HttpException(response))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
