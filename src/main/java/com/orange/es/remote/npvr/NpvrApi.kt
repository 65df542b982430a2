/*
 * Declares suspending Retrofit GETs for recording services: the service list, the used recording
 * quota and deleting recordings. Each one sends the caller's client string as the "client" query
 * parameter.
 */
package com.orange.es.remote.npvr

import retrofit2.Response

import com.orange.es.repository.datasource.compass.profile.model.DefaultResponseDto
import com.orange.es.repository.datasource.npvr.model.RecordingsQuotaDto
import com.orange.es.repository.datasource.npvr.model.ServicesDto

import retrofit2.http.GET
import retrofit2.http.Query

interface NpvrApi {
    @GET("GetServiceList")
    suspend fun getServiceList(@Query("client") json: String): Response<ServicesDto>

    @GET("GetNPVRUsedQuota")
    suspend fun getNpvrQuota(@Query("client") json: String): Response<RecordingsQuotaDto>

    /**
     * A null recordingId drops that parameter from the query. The future, past and personal flags
     * are non-null, so they are always sent as true or false.
     */
    @GET("DeleteRecording")
    suspend fun deleteRecording(
        @Query("client") json: String,
        @Query("recording_id") recordingId: String?,
        @Query("future") future: Boolean,
        @Query("past") past: Boolean,
        @Query("personal") personal: Boolean
    ): Response<DefaultResponseDto>
}
