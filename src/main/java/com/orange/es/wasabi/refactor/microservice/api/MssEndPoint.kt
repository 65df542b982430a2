/*
 * Retrofit GET calls to the microservice for household data refresh, NAS blocking and OTT catalog
 * listing and editing. Default arguments fill the fixed "key" queries, so callers pass only the
 * ids.
 */
package com.orange.es.wasabi.refactor.microservice.api

import com.orange.es.wasabi.refactor.rtv.model.EligibilityResponseDto
import com.orange.es.wasabi.refactor.rtv.model.OTTResponseCatalogsDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MssEndPoint {

    /**
     * Callers that omit key get key=household_info.
     */
    @GET("UpdateHouseholdData")
    suspend fun updateHouseholdData(
        @Query("client_code") householdId: String,
        @Query("key") key: String = "household_info",
    ): Response<EligibilityResponseDto>

    /**
     * The household id travels as a header, separate from the client_code query, so callers must
     * supply both. The OTT id is sent as "value", and key defaults to blocked_nas.
     */
    @GET("NASBlockedData")
    suspend fun nasBlockedData(
        @Header("HouseholdID") householdId: String,
        @Query("client_code") clientCode: String,
        @Query("value") ottId: String,
        @Query("key") key: String = "blocked_nas",
    ): Response<Unit>

    @GET("getOTTCatalogs")
    suspend fun getOTTCatalogs(): Response<OTTResponseCatalogsDto>

    /**
     * Adding and removing catalogs use GET with a catalog_id query, and both return the updated
     * catalogs DTO.
     */
    @GET("addOTTCatalogs")
    suspend fun addOTTCatalog(
        @Query("catalog_id") catalogId: String,
    ): Response<OTTResponseCatalogsDto>

    @GET("removeOTTCatalogs")
    suspend fun removeOTTCatalog(
        @Query("catalog_id") catalogId: String,
    ): Response<OTTResponseCatalogsDto>
}
