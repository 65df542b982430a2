/*
 * Contract for per-user microservice calls: OTT catalog management by id, plus household data and
 * NAS-blocked updates, each wrapped in Result2.
 */
package com.orange.es.wasabi.refactor.microservice.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.EligibilityResponseDto
import com.orange.es.wasabi.refactor.rtv.model.OTTResponseCatalogsDto

interface IMsUserDataSource {

    /**
     * Add and remove both return a catalogs response, the same type that getOTTCatalogs yields.
     */
    suspend fun addOTTCatalog(catalogId: String): Result2<OTTResponseCatalogsDto>
    suspend fun getOTTCatalogs(): Result2<OTTResponseCatalogsDto>
    suspend fun removeOTTCatalog(catalogId: String): Result2<OTTResponseCatalogsDto>
    suspend fun updateHouseholdData(householdId: String, key: String): Result2<EligibilityResponseDto>
    suspend fun nasBlockedData(householdId: String, ottId: String): Result2<Unit>

}
