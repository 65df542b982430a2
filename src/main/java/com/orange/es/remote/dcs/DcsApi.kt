/*
 * Fetches a flat map of String to String pairs with a GET to a full URL chosen per call.
 */
package com.orange.es.remote.dcs

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface DcsApi {
    @GET
    @Headers("Content-Type: application/json")
    suspend fun getWording(@Url url: String): Response<Map<String, String>>
}
