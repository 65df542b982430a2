/*
 * Implements the user remote data source by passing each call unchanged to one of three injected
 * sources. Client data, household subscription, service, package and bouquet reads, PIN updates
 * and the member list go to the RTV source. Household data refresh, NAS blocking and OTT catalog
 * changes go to the microservice user source. Only the QR call uses the QR source. No results are
 * cached, mapped or retried, so any Result2 failure from a delegate reaches the caller as is.
 */
package com.orange.es.wasabi.refactor.data.remote.user

import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.datasource.IMsQRDataSource
import com.orange.es.wasabi.refactor.microservice.datasource.IMsUserDataSource
import com.orange.es.wasabi.refactor.microservice.model.SendInfoChannelQRRequestDTO
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvUserDataSource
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

/**
 * All three sources are supplied by the constructor and never reassigned, which leaves routing as
 * the class's only logic.
 */
class UserRemoteDatasource(
    private val rtvUserDataSource: IRtvUserDataSource,
    private val msDataSource: IMsUserDataSource,
    private val msQRDataSource: IMsQRDataSource,
) : IUserRemoteDatasource {

    override suspend fun getClientData(householdId: String, key: String): Result2<EligibilityResponseDto> {
        return rtvUserDataSource.getClientData(householdId, key)
    }

    override suspend fun getClientDataBlockedNAS(householdId: String): Result2<BlockedServicesDto> {
        return rtvUserDataSource.getClientDataBlockedNAS(householdId)
    }

    override suspend fun getClientDataDevices(householdId: String, key: String): Result2<GetClientDataResponseDto> {
        return rtvUserDataSource.getClientDataDevices(householdId, key)
    }

    override suspend fun getHouseHoldSubscriptions(): Result2<HouseholdSubscriptionsDto> {
        return rtvUserDataSource.getHouseHoldSubscriptions()
    }

    override suspend fun getHouseholdBouquets(): Result2<HouseholdBouquetsDto> = rtvUserDataSource.getHouseholdBouquets()

    override suspend fun getHouseholdPackages(): Result2<HouseholdPackagesDto> = rtvUserDataSource.getHouseholdPackages()

    override suspend fun getHouseholdServices(): Result2<HouseholdServicesDto> {
        return rtvUserDataSource.getHouseholdServices()
    }

    /**
     * This overload keeps the parameter order timestamp then key when forwarding. Three String
     * arguments from a caller always land here and not in the key/value overload.
     */
    override suspend fun setClientData(householdId: String, timestamp: String, key: String): Result2<Unit> {
        return rtvUserDataSource.setClientData(householdId, timestamp, key)
    }

    /**
     * This call goes to the microservice source, not the RTV one, although it returns the same
     * EligibilityResponseDto as getClientData. Note that the delegate spells the name
     * updateHouseholdData.
     */
    override suspend fun updateHouseHoldData(householdId: String, key: String): Result2<EligibilityResponseDto> {
        return msDataSource.updateHouseholdData(householdId, key)
    }

    /**
     * The untyped value is forwarded as is. Any conversion for the wire happens in the RTV source.
     */
    override suspend fun setClientData(householdId: String, key: String, value: Any): Result2<Unit> {
        return rtvUserDataSource.setClientData(householdId, key, value)
    }

    /**
     * Only the household id and OTT id are passed on. The microservice endpoint supplies its own
     * fixed key.
     */
    override suspend fun nasBlockedData(householdId: String, ottId: String): Result2<Unit> {
        return msDataSource.nasBlockedData(householdId, ottId)
    }

    /**
     * Packs the three strings into a SendInfoChannelQRRequestDTO in the order token, user,
     * password, so the constructor's parameter order must match.
     */
    override suspend fun sendInfoChannelQR(token: String, user: String, password: String): Result2<Unit> {
        return msQRDataSource.sendInfoChannelQR(SendInfoChannelQRRequestDTO(token, user, password))
    }

    override suspend fun updateMemberPin(newPin: String): Result2<UpdatePinResponseDto> {
        return rtvUserDataSource.updateMemberPin(newPin)
    }

    override suspend fun updateNorvaRen(newPin: String): Result2<UpdatePinResponseDto> {
        return rtvUserDataSource.updateNorvaRen(newPin)
    }

    /**
     * All three OTT catalog calls go to the microservice source.
     */
    override suspend fun getOTTCatalogs(): Result2<OTTResponseCatalogsDto> {
        return msDataSource.getOTTCatalogs()
    }

    override suspend fun addOTTCatalog(catalogId: String): Result2<OTTResponseCatalogsDto> {
        return msDataSource.addOTTCatalog(catalogId)
    }

    override suspend fun removeOTTCatalog(catalogId: String): Result2<OTTResponseCatalogsDto> {
        return msDataSource.removeOTTCatalog(catalogId)
    }

    /**
     * The member list comes from the RTV source and takes no household id.
     */
    override suspend fun getMemberList(): Result2<GetMemberListDto> {
        return rtvUserDataSource.getMemberList()
    }
}
