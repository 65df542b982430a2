/*
 * Retrofit endpoint that fetches an EPG program-list file by a three-segment relative path.
 */
package com.orange.es.wasabi.epg

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import okhttp3.ResponseBody

internal interface EpgApi {

    /**
     * Suspends and returns the unparsed body, so callers must check the status and parse it.
     */
    @GET("{deviceModelId}/{modelExternalId}/{fileName}")
    suspend fun getProgramList(
        @Path("deviceModelId") deviceModelId: String,
        @Path("modelExternalId") modelExternalId: String,
        @Path("fileName") fileName: String
    ): Response<ResponseBody>
}
