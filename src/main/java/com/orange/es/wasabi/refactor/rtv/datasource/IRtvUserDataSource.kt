/*
 * Declares the suspending household and member operations: reading the member list, client data
 * entries, subscriptions, services, packages and bouquets, writing client data and changing PINs.
 * Every call returns a Result2, including writes, whose success carries only Unit.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.model.BlockedServicesDto
import com.orange.es.wasabi.refactor.rtv.model.EligibilityResponseDto
import com.orange.es.wasabi.refactor.rtv.model.GetClientDataResponseDto
import com.orange.es.wasabi.refactor.rtv.model.GetMemberListDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdBouquetsDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdPackagesDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdServicesDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdSubscriptionsDto
import com.orange.es.wasabi.refactor.rtv.model.UpdatePinResponseDto

interface IRtvUserDataSource {
    suspend fun getMemberList(): Result2<GetMemberListDto>
    suspend fun getClientDataBlockedNAS(householdId: String): Result2<BlockedServicesDto>
    suspend fun getClientData(householdId: String, key: String): Result2<EligibilityResponseDto>
    suspend fun getClientDataDevices(householdId: String, key: String): Result2<GetClientDataResponseDto>
    /**
     * A call passing three Strings resolves to this overload, since String is more specific than
     * Any. Here the second argument is the timestamp and the third the key, while the next
     * overload takes the key second and the value third, so check argument order.
     */
    suspend fun setClientData(householdId: String, timestamp: String, key: String): Result2<Unit>
    suspend fun setClientData(householdId: String, key: String, value: Any): Result2<Unit>
    suspend fun getHouseHoldSubscriptions(): Result2<HouseholdSubscriptionsDto>
    /**
     * updateNorvaRen and updateMemberPin share the same parameter and result types, so the
     * compiler cannot catch one being called in place of the other.
     */
    suspend fun updateNorvaRen(newPin: String): Result2<UpdatePinResponseDto>
    suspend fun updateMemberPin(newPin: String): Result2<UpdatePinResponseDto>
    suspend fun getHouseholdServices(): Result2<HouseholdServicesDto>
    suspend fun getHouseholdPackages(): Result2<HouseholdPackagesDto>
    suspend fun getHouseholdBouquets(): Result2<HouseholdBouquetsDto>
}
