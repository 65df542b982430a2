/*
 * Retrofit definition of the GetDevAut POST. did and pdi are sent as X-OSPTV headers, the
 * DevAutRequest is the JSON body, and the raw Response is returned so callers can check the
 * status.
 */
package com.orange.es.wasabi.refactor.pct.api

import com.orange.es.wasabi.refactor.pct.model.DevAutDto
import com.orange.es.wasabi.refactor.pct.model.DevAutRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PctEndPoint {

    @Headers("Content-Type: application/json")
    @POST("GetDevAut")
    suspend fun getDevAut(
        @Header("X-OSPTV-DID") did: String,
        @Header("X-OSPTV-PDI") pdi: String,
        @Body devAut: DevAutRequest
    ): Response<DevAutDto>
}
