/*
 * Declares the Retrofit service for two suspending GET calls, entity availabilities and the
 * elements of one lineup. Each call returns the raw Response, so callers check status and body
 * themselves. Retrofit leaves out any query argument passed as null.
 */
package com.orange.es.wasabi.refactor.superAggregator.api

import retrofit2.Response
import com.orange.es.wasabi.refactor.rtv.model.EntityAvailabilitiesDto
import com.orange.es.wasabi.refactor.superAggregator.model.LineUpsElementDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SaEndPoint {

    /**
     * Only universalId has no default. Passing progress as an explicit null sends no progress
     * filter at all, rather than ONGOING,FUTURE.
     */
    @GET("entityavailabilities")
    suspend fun getEntityAvailabilities(
        @Query("client") client: String = "json",
        @Query("universalId") universalId: String?,
        @Query("limit") limit: Int? = 100,
        @Query("occurrences") occurrences: String = "SINGLE",
        @Query("progress") progress: String? = "ONGOING,FUTURE"
    ): Response<List<EntityAvailabilitiesDto>>

    @GET("lineups/{id}/elements")
    suspend fun getLineUpsElements(
        @Path("id") id: String?,
        @Query("client") client: String = "json",
        @Query("resolution") resolution: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("imageKeys") imageKeys: String? = null,
    ): Response<List<LineUpsElementDto>>

}
