/*
 * Posts an AppSettingsRequestDto as a JSON body, either to fetch the app settings or to fetch NRS
 * data. Both calls share that one request type.
 */
package com.orange.es.remote.tcs

import retrofit2.Response

import com.orange.es.repository.datasource.tcs.model.AppNRSDto
import com.orange.es.repository.datasource.tcs.model.AppSettingsDto
import com.orange.es.repository.datasource.tcs.model.AppSettingsRequestDto

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface TCSApi {
    @POST("getAppSettings")
    @Headers("Content-Type: application/json")
    suspend fun getAppSettings(
        @Body body: AppSettingsRequestDto
    ): Response<AppSettingsDto>

    /**
     * The nrsId goes in the URL query, alongside the same JSON body that getAppSettings sends.
     */
    @POST("getAppNRS")
    @Headers("Content-Type: application/json")
    suspend fun getAppNRS(
        @Body body: AppSettingsRequestDto,
        @Query("id") nrsId: String
    ): Response<AppNRSDto>

}
