/*
 * Retrofit service that fetches a CDN manifest from an address the caller supplies and repeats the
 * GetVideoPlayingInfo query; PlayerDataSource uses only its manifest call and takes video info
 * from PlayerEndPoint.
 */
package com.orange.es.wasabi.refactor.player.api

import com.orange.es.wasabi.refactor.player.model.PlayerManifestDto
import com.orange.es.wasabi.refactor.player.model.VideoPlayingDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

internal interface PlayerManifestEndPoint {
    @GET()
    suspend fun getCdnManifest(
        @Url url: String
    ): Response<PlayerManifestDto?>

    @GET("GetVideoPlayingInfo")
    suspend fun getVideoPlaying(
        @Query("client") json: String = "json",
        @Query("video_external_id") videoId: String,
        @Query("model_external_id") modelId: String,
        @Query("serial_number") serialNumber: String,
        @Query("audio_language") audioLanguage: String,
        @Query("subtitle_language") subtitleLanguage: String
    ): Response<VideoPlayingDto?>
}
