/*
 * Describes a Retrofit service with one suspending GET to GetVideoPlayingInfo that sends the
 * video, model, serial number, audio language and subtitle language as query parameters.
 */
package com.orange.es.wasabi.refactor.player.api

import com.orange.es.wasabi.refactor.player.model.VideoPlayingDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface PlayerEndPoint {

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
