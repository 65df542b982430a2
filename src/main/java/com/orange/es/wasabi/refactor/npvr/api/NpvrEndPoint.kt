/*
 * Declares a Retrofit call that posts a ClientEventsRequestDto to the relative clientEvents path
 * and returns the raw response.
 */
package com.orange.es.wasabi.refactor.npvr.api

import com.orange.es.wasabi.refactor.pcw.model.ClientEventsRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NpvrEndPoint {
    @POST("clientEvents")
    suspend fun clientEvents(@Body body: ClientEventsRequestDto): Response<Unit>
}
