/*
 * Converts between short and expanded links. A GET expands a domain plus a path, and a POST with
 * any body creates a short link. Both answer with LinksUrlResponseDto.
 */
package com.orange.es.remote.deeplink

import retrofit2.Response

import com.orange.es.repository.datasource.deeplink.model.LinksUrlResponseDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DeepLinkApi {

    @GET("links/expand")
    @Headers("Content-Type: application/json")
    suspend fun getExpandedUrl(
        @Query("domain") domain: String,
        @Query("path") path: String
    ): Response<LinksUrlResponseDto>

    /**
     * The body is typed Any, so what gets sent depends on the caller's object and the converter.
     */
    @POST("links/public")
    @Headers("Content-Type: application/json")
    suspend fun getShortUrl(@Body body: Any
    ): Response<LinksUrlResponseDto>
}
