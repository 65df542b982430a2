/*
 * Retrofit interface for listing and deleting an account's sessions; both suspend calls return the
 * raw Response, so the caller checks the status code itself.
 */
package com.orange.es.wasabi.refactor.sessionManager.api

import retrofit2.Response

import com.orange.es.wasabi.refactor.sessionManager.model.SessionsDto

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SessionManagerEndpoint {

    @DELETE("auth/sessions/{sessionId}")
    suspend fun deleteSessions(
        @Path("sessionId") sessionId: String,
        @Query("client") json : String = "json",
        @Query("accountId") accountId: String
    ): Response<Unit>

    @GET("auth/sessions")
    suspend fun getSessions(
        @Query("client") json : String = "json",
        @Query("accountId") accountId: String
    ): Response<List<SessionsDto>>
}
