/*
 * Returns the raw, unparsed ResponseBody of a GET to a caller-given URL. The caller must read the
 * body and close it.
 */
package com.orange.es.remote.getip

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

import okhttp3.ResponseBody

interface GetIPApi {
    @GET
    @Headers("Content-Type: application/json")
    suspend fun getMyIP(@Url url: String): Response<ResponseBody>
}
