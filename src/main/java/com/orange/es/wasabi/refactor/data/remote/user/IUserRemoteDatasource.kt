/*
 * Declares the suspend calls the app uses to read and change household, member, PIN, QR and OTT
 * catalog data on remote services. Each call returns a Result2 wrapping either a response DTO or
 * Unit, so callers handle success and failure through one type instead of catching exceptions. The
 * calls carry no shared state and need no order. Household-scoped calls take the household id
 * explicitly, while the member, package, catalog and PIN calls take none.
 */
package com.orange.es.wasabi.refactor.data.remote.user

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.BlockedServicesDto
import com.orange.es.wasabi.refactor.rtv.model.EligibilityResponseDto
import com.orange.es.wasabi.refactor.rtv.model.GetClientDataResponseDto
import com.orange.es.wasabi.refactor.rtv.model.GetMemberListDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdBouquetsDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdPackagesDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdServicesDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdSubscriptionsDto
import com.orange.es.wasabi.refactor.rtv.model.OTTResponseCatalogsDto
import com.orange.es.wasabi.refactor.rtv.model.UpdatePinResponseDto

interface IUserRemoteDatasource {

    suspend fun getClientData(householdId: String, key: String): Result2<EligibilityResponseDto>

    suspend fun getClientDataBlockedNAS(householdId: String): Result2<BlockedServicesDto>

    /**
     * Both setClientData overloads take three arguments, and Kotlin picks the most specific one. A
     * call with three Strings, such as setClientData(id, "a", "b"), binds here, with "a" as
     * timestamp and "b" as key. Only a non-String third argument reaches the key/value overload.
     */
    suspend fun setClientData(
        householdId: String,
        timestamp: String,
        key: String
    ): Result2<Unit>

    /**
     * Accepts any value type for the key. How the value is encoded is left to the implementation.
     */
    suspend fun setClientData(
        householdId: String,
        key: String,
        value: Any
    ): Result2<Unit>

    suspend fun getClientDataDevices(
        householdId: String,
        key: String
    ): Result2<GetClientDataResponseDto>

    suspend fun updateHouseHoldData(householdId: String, key: String): Result2<EligibilityResponseDto>

    suspend fun nasBlockedData(householdId: String, ottId: String): Result2<Unit>

    suspend fun getHouseHoldSubscriptions(): Result2<HouseholdSubscriptionsDto>

    suspend fun getHouseholdServices(): Result2<HouseholdServicesDto>

    suspend fun getHouseholdPackages(): Result2<HouseholdPackagesDto>

    suspend fun getHouseholdBouquets(): Result2<HouseholdBouquetsDto>

    suspend fun sendInfoChannelQR(token: String, user: String, password: String): Result2<Unit>

    /**
     * updateMemberPin and updateNorvaRen have the same shape. Both take only the new PIN and
     * return an UpdatePinResponseDto.
     */
    suspend fun updateMemberPin(newPin: String): Result2<UpdatePinResponseDto>

    suspend fun updateNorvaRen(newPin: String): Result2<UpdatePinResponseDto>

    suspend fun getOTTCatalogs(): Result2<OTTResponseCatalogsDto>

    /**
     * Adding and removing a catalog both return an OTTResponseCatalogsDto, just like
     * getOTTCatalogs.
     */
    suspend fun addOTTCatalog(catalogId: String): Result2<OTTResponseCatalogsDto>

    suspend fun removeOTTCatalog(catalogId: String): Result2<OTTResponseCatalogsDto>

    suspend fun getMemberList(): Result2<GetMemberListDto>
}
