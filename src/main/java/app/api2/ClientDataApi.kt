package app.api2

import app.household.HouseholdSubscriptions
import app.model3.BlockedServices
import app.model3.CachedValue
import app.model3.WamAnalyticsDevice
import app.model3.WamMember
import app.model3.WamOttCatalog
import app.model3.WamSubscribedServices
import app.model3.WamSubscribedTvPacks
import app.model3.WamUpdatePin
import app.result2.Result2

/**
 * Household client data: members and PINs, OTT catalogs, stored client-data values, household
 * subscriptions and subscribed services.
 */
interface ClientDataApi {

    /**
     * Receives all the members of the current household.
     */
    suspend fun getMemberList(): Result2<List<WamMember>>

    /**
     * Update the member PIN.
     */
    suspend fun updateMemberPin(newPin: String): Result2<WamUpdatePin>

    /**
     * Update the parental PIN.
     */
    suspend fun updateNorvaRen(newPin: String): Result2<WamUpdatePin>

    /**
     * Add an OTT catalog.
     */
    suspend fun addOTTCatalog(deeplink: String): Result2<List<WamOttCatalog>>

    /**
     * Remove an OTT catalog
     */
    suspend fun removeOTTCatalog(deeplink: String): Result2<List<WamOttCatalog>>

    /**
     * Get the OTT catalogs list.
     */
    suspend fun getOTTCatalogs(): Result2<List<WamOttCatalog>>

    /**
     * Saves a value under the given key.
     */
    suspend fun setClientData(householdId: String, key: String, jsonValue: Any): Result2<Unit>

    /**
     * String overload of setClientData, taking the value as a string rather than an Object.
     */
    suspend fun setClientData(householdId: String, key: String, jsonValue: String): Result2<Unit>

    /**
     * Reads the analytics devices stored as client data for one household and profile.
     */
    suspend fun getClientDataDevices(householdId: String, profile: String): Result2<List<WamAnalyticsDevice>>

    /**
     * Stores the given device list as client data for the household and profile, replacing what
     * getClientDataDevices reads.
     */
    suspend fun setClientDataDevices(householdId: String, profile: String, value: List<WamAnalyticsDevice>): Result2<Unit>

    /**
     * Returns a CachedValue for the key, like getClientData, but under an update name.
     */
    suspend fun updateHouseHoldData(username: String, key: String): Result2<CachedValue>

    suspend fun getClientData(username: String, key: String): Result2<CachedValue>

    /**
     * When shouldRequestFromRemote is false a previously loaded value may be returned;
     * releaseHouseHoldSubscriptionsCache drops it.
     */
    suspend fun getHouseHoldSubscriptions(shouldRequestFromRemote: Boolean): Result2<HouseholdSubscriptions>

    /**
     * Release the cache.
     */
    fun releaseHouseHoldSubscriptionsCache()

    /**
     * Reads the blocked services for the household as a typed BlockedServices value.
     */
    suspend fun getClientDataBlockedNAS(householdId: String): Result2<BlockedServices>

    /**
     * Returns the stored value for the key as a raw string instead of a CachedValue.
     */
    suspend fun getClientDataByKey(householdId: String, key: String): Result2<String>

    /**
     * Takes both a profile id and a profile code, and reports only success or failure.
     */
    suspend fun nasBlockedData(profileId: String, profileCode: String): Result2<Unit>

    /**
     * Obtain the subscriptions services list.
     */
    suspend fun getSubscribedServices(): Result2<WamSubscribedServices>

    /**
     * Obtain the subscribed TV packs.
     */
    suspend fun getSubscribedTvPacks(): Result2<WamSubscribedTvPacks>

    /**
     * Completes with Unit, so the caller learns only whether the send succeeded.
     */
    suspend fun sendInfoChannelQR(dataCdn: String, qrInfo: String, url: String): Result2<Unit>
}
