/*
 * Declares the Retrofit GET endpoints for opening and closing a session. Each sends client=json
 * plus four query parameters and returns the raw body for the caller to decode.
 */
package com.orange.es.wasabi.sessionManager

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SessionManagerApi {

    /**
     * Because contentId has encoded = true, Retrofit inserts it as given, so callers must pass an
     * already URL-encoded value; a null argument drops its query parameter.
     */
    @GET("closeSession?client=json")
    suspend fun closeSession(
        @Query("type") type: String?,
        @Query("deviceId") deviceId: String?,
        @Query(
            value = "contentId",
            encoded = true
        ) contentId: String?,
        @Query("accountId") accountId: String?
    ): Response<ResponseBody>

    /**
     * This takes the same parameters as closeSession, including the pre-encoded contentId.
     */
    @GET("openSession?client=json")
    suspend fun openSessionManager(
        @Query("type") type: String?,
        @Query("deviceId") deviceId: String?,
        @Query(
            value = "contentId",
            encoded = true
        ) contentId: String?,
        @Query("accountId") accountId: String?
    ): Response<ResponseBody>
}
