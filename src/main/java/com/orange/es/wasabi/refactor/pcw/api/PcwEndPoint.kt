/*
 * Retrofit declarations for viewing positions: listing them, fetching one by content id, excluding
 * one, and posting client events.
 */
package com.orange.es.wasabi.refactor.pcw.api

import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto
import com.orange.es.wasabi.refactor.pcw.model.PcwItemDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PcwEndPoint {

    /**
     * Retrofit omits any query parameter whose value is null, so callers pick filters by passing
     * null; the client parameter defaults to json.
     */
    @GET("viewingPositions")
    suspend fun getContentList(
        @Query("client") json: String = "json",
        @Query("viewType") viewType: String?,
        @Query("viewSource") viewSource: String?,
        @Query("maxPrLevel") prLevel: Int?,
        @Query("offset") offset: Int?,
        @Query("grouping") grouping: Boolean?,
        @Query("limit") limit: Int?,
        @Query("contentType") contentType: String?,
        @Query("contentId") contentId: String?
    ): Response<List<PcwItemDto>>

    /**
     * With encoded = true the contentId goes into the path as given, so reserved characters must
     * already be percent-encoded by the caller.
     */
    @GET("viewingPositions/{contentId}")
    suspend fun getContent(
        @Path(value = "contentId", encoded = true) contentId: String,
        @Query("viewSource") viewSource: String
    ): Response<PcwItemDto>

    /**
     * Removal is a PUT to the excluded sub-resource, not an HTTP DELETE.
     */
    @PUT("viewingPositions/{contentId}/excluded")
    suspend fun deleteWatchingContent(
        @Path(value = "contentId", encoded = true) contentId: String,
        @Query("viewSource") viewSource: String
    ): Response<Unit>


    /**
     * Sets this request's body content type to a vendor-specific media type.
     */
    @Headers(value = ["Content-Type: application/vnd.vo.ClientEvent+json"])
    @POST("clientEvents")
    suspend fun clientEvents(@Body body: ClientEventsRequestDto): Response<Unit>
}
