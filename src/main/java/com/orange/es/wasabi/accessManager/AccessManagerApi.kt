/*
 * Declares the GET endpoints, which are resolved against the Retrofit base URL and return the raw
 * body for later decoding.
 */
package com.orange.es.wasabi.accessManager

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AccessManagerApi {

    /**
     * client defaults to json, and Retrofit omits any query parameter whose value is null.
     */
    @GET("GetCustomerInfo")
    suspend fun getCustomerInfo(
        @Query("client") client: String? = "json",
        @Query("user") user: String?
    ): Response<ResponseBody>

    @GET("RestoreCredentials")
    suspend fun restoreCredentials(
        @Query("client") client: String? = "json",
        @Query("user") user: String?,
        @Query("msisdn") msisdn: String?,
        @Query("doc") doc: String?
    ): Response<ResponseBody>
}
