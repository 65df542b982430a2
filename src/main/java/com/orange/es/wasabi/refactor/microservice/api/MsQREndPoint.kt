/*
 * Retrofit call that posts the QR channel request body. It returns a bodiless Response, so only
 * the status matters.
 */
package com.orange.es.wasabi.refactor.microservice.api

import com.orange.es.wasabi.refactor.microservice.model.SendInfoChannelQRRequestDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MsQREndPoint {

    @POST("sendInfoChannelQR")
    suspend fun sendInfoChannelQR(@Body request: SendInfoChannelQRRequestDTO): Response<Unit>
}
