/*
 * Adapts a remote user datasource to the ClientDataApi interface by turning each remote response
 * into the app's model types. Most methods call one remote method, map the payload into model
 * objects on Success, and on Failure build a new Failure with the same error and details. The only
 * state is householdSubscriptions, a cache that getHouseHoldSubscriptions hands to
 * HouseholdSubscriptionsCacheableResponse and that releaseHouseHoldSubscriptionsCache clears. List
 * writes are serialized to JSON with Gson before they reach remote.setClientData, and device reads
 * are parsed back from a JSON array by parseJsonList.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.ClientDataApi
import app.eligibility.toCatalogItem
import app.eligibility.toEligibilityResult
import app.eligibility.toPinUpdateResult
import app.household.HouseholdSubscriptions
import app.model3.BlockedServices
import app.model3.CachedValue
import app.model3.WamAnalyticsDevice
import app.model3.WamMember
import app.model3.WamOttCatalog
import app.model3.WamService
import app.model3.WamSubscribedServices
import app.model3.WamSubscribedTvPacks
import app.model3.WamTvPack
import app.model3.WamUpdatePin
import app.result2.Result2
import com.google.gson.Gson
import com.orange.es.wasabi.refactor.data.remote.user.IUserRemoteDatasource
import com.orange.es.wasabi.refactor.rtv.model.AnalyticsDeviceDto
import com.orange.es.wasabi.toplevel.Utils
import org.json.JSONArray

class UserRepository constructor(
    internal val remote: IUserRemoteDatasource,
) : ClientDataApi {

    /**
     * Cached household subscriptions, where null means nothing is cached; it is internal so that
     * HouseholdSubscriptionsCacheableResponse, which receives this repository, can read and
     * replace it.
     */
    internal var householdSubscriptions: HouseholdSubscriptions? = null

    override suspend fun addOTTCatalog(catalogId: String): Result2<List<WamOttCatalog>> = when (
        val result = remote.addOTTCatalog(catalogId)
    ) {
        is Result2.Success -> {
            // A missing ottCatalogs or catalogList yields Success with an empty list rather than a
            // Failure, so callers cannot tell an absent catalog from an empty one.
            val catalog = result.value.ottCatalogs?.catalogList
                ?.map { it.toCatalogItem() } ?: emptyList()
            Result2.Success(catalog)
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun getClientData(
        householdId: String,
        key: String,
    ): Result2<CachedValue> = when (
        val result = remote.getClientData(householdId, key)
    ) {
        is Result2.Success -> {
            // The key is passed along with the payload so toEligibilityResult can build the
            // CachedValue for that specific key.
            Result2.Success(result.value.toEligibilityResult(key))
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun getClientDataBlockedNAS(householdId: String): Result2<BlockedServices> = when (
        val result = remote.getClientDataBlockedNAS(householdId)
    ) {
        is Result2.Success -> {
            // Only the blocked-service list is taken from the response and wrapped in a
            // BlockedServices model.
            Result2.Success(BlockedServices(services = result.value.getBlockedServices()))
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun getClientDataByKey(householdId: String, key: String): Result2<String> = when (
        val result = remote.getClientData(householdId, key)
    ) {
        is Result2.Success -> {
            // Uses the same remote call as getClientData but returns the response as raw text
            // instead of mapping it to a CachedValue.
            Result2.Success(result.value.response.toString())
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun getClientDataDevices(
        householdId: String,
        key: String,
    ): Result2<List<WamAnalyticsDevice>> = when (
        val result = remote.getClientDataDevices(householdId, key)
    ) {
        is Result2.Success -> {
            // A null response becomes an empty string, which parseJsonList turns into an empty
            // list; array entries that fail to convert are dropped, so the result can be shorter
            // than the stored array.
            val list = parseJsonList<AnalyticsDeviceDto>(result.value.response.orEmpty())

            Result2.Success(
                list.map {
                    // Copies the same three fields that setClientDataDevices writes, so a list
                    // read here can be written back unchanged.
                    WamAnalyticsDevice(
                        appBundle = it.appBundle,
                        deviceType = it.deviceType,
                        id = it.id,
                    )
                },
            )
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    /**
     * The caching and remote-fetch logic is delegated to HouseholdSubscriptionsCacheableResponse, which is handed this
     * repository so it can read and write householdSubscriptions.
     */
    override suspend fun getHouseHoldSubscriptions(shouldRequestFromRemote: Boolean): Result2<HouseholdSubscriptions> =
        HouseholdSubscriptionsCacheableResponse(
            repository = this,
            forceRemote = shouldRequestFromRemote,
        ).build()

    override suspend fun getMemberList(): Result2<List<WamMember>> = when (
        val result = remote.getMemberList()
    ) {
        is Result2.Success -> {
            Result2.Success(
                result.value.response.map {
                    // Missing fields get defaults: id 0, empty strings and isMainMember false, so
                    // a member with no id cannot be told apart from one whose id really is 0.
                    WamMember(
                        id = it.id ?: 0,
                        responseElementType = it.responseElementType.orEmpty(),
                        firstName = it.firstName.orEmpty(),
                        lastName = it.lastName.orEmpty(),
                        pin = it.pin.orEmpty(),
                        externalId = it.externalId.orEmpty(),
                        email = it.email.orEmpty(),
                        isMainMember = it.isMainMember ?: false,
                    )
                },
            )
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun getOTTCatalogs(): Result2<List<WamOttCatalog>> = when (
        val result = remote.getOTTCatalogs()
    ) {
        is Result2.Success -> {
            // As in addOTTCatalog, a missing catalog section maps to an empty list.
            val catalog = result.value.ottCatalogs?.catalogList
                ?.map { it.toCatalogItem() } ?: emptyList()
            Result2.Success(catalog)
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun getSubscribedServices(): Result2<WamSubscribedServices> = when (
        val result = remote.getHouseholdServices()
    ) {
        is Result2.Success -> {
            // Services with a null serviceName are skipped, and a null services list gives an
            // empty WamSubscribedServices.
            val services = result.value.services
                ?.mapNotNull { service ->
                    service.serviceName?.let { WamService(it) }
                }
                .orEmpty()
            Result2.Success(WamSubscribedServices(services))
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun getSubscribedTvPacks(): Result2<WamSubscribedTvPacks> = when (
        val result = remote.getHouseholdPackages()
    ) {
        is Result2.Success -> {
            // A pack is kept only when both externalId and name are present; for example, three
            // packs where one lacks a name give two WamTvPacks.
            val tvPacks = result.value.packages
                ?.mapNotNull { pack ->
                    pack.externalId?.let { externalId ->
                        pack.name?.let { name ->
                            WamTvPack(externalId, name)
                        }
                    }
                }
                .orEmpty()
            Result2.Success(WamSubscribedTvPacks(tvPacks))
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    /**
     * The remote payload is discarded and only the success or failure outcome is reported.
     */
    override suspend fun nasBlockedData(
        householdId: String,
        ottId: String,
    ): Result2<Unit> = when (
        val result = remote.nasBlockedData(householdId, ottId)
    ) {
        is Result2.Success -> Result2.Success(Unit)
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override fun releaseHouseHoldSubscriptionsCache() {
        // Setting the field back to null drops the cached subscriptions held by this repository.
        householdSubscriptions = null
    }

    override suspend fun removeOTTCatalog(catalogId: String): Result2<List<WamOttCatalog>> = when (
        val result = remote.removeOTTCatalog(catalogId)
    ) {
        is Result2.Success -> {
            // Same mapping as addOTTCatalog, applied to the catalog list returned after the
            // removal.
            val catalog = result.value.ottCatalogs?.catalogList
                ?.map { it.toCatalogItem() } ?: emptyList()
            Result2.Success(catalog)
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    /**
     * The Success value is already Unit, so only the Result2 wrapper is rebuilt.
     */
    override suspend fun sendInfoChannelQR(
        token: String,
        user: String,
        password: String,
    ): Result2<Unit> = when (
        val result = remote.sendInfoChannelQR(token, user, password)
    ) {
        is Result2.Success -> Result2.Success(result.value)
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    /**
     * Unlike the other overload, the remote result is returned as is, with no remapping.
     */
    override suspend fun setClientData(
        householdId: String,
        key: String,
        value: Any,
    ): Result2<Unit> = remote.setClientData(householdId, key, value)

    /**
     * With three String arguments, Kotlin picks this overload because String is more specific than
     * Any, which is why callers writing a serialized string upcast it to Any to reach the other
     * overload.
     */
    override suspend fun setClientData(
        householdId: String,
        timestamp: String,
        key: String,
    ): Result2<Unit> = when (
        val result = remote.setClientData(householdId, timestamp, key)
    ) {
        is Result2.Success -> Result2.Success(Unit)
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    // The upcast to Any selects the (householdId, key, value) overload of setClientData
    suspend fun setClientDataByList(
        householdId: String,
        key: String,
        value: List<String>,
    ) = remote.setClientData(householdId, key, Gson().toJson(value, MutableList::class.java) as Any)

    override suspend fun setClientDataDevices(
        householdId: String,
        key: String,
        devicesList: List<WamAnalyticsDevice>,
    ): Result2<Unit> {
        // Converts the models to AnalyticsDeviceDto so that the JSON Gson writes is the shape
        // getClientDataDevices later parses back.
        val safeList = devicesList.map {
            AnalyticsDeviceDto(
                appBundle = it.appBundle,
                deviceType = it.deviceType,
                id = it.id,
            )
        }
        // Produces a JSON array string, for example two devices give an array with two objects.
        val listParsed = Gson().toJson(safeList, MutableList::class.java)
        // The upcast to Any selects the (householdId, key, value) overload of setClientData
        return remote.setClientData(householdId, key, listParsed as Any)
    }

    override suspend fun updateHouseHoldData(
        householdId: String,
        key: String,
    ): Result2<CachedValue> = when (
        val result = remote.updateHouseHoldData(householdId, key)
    ) {
        is Result2.Success -> {
            Result2.Success(result.value.toEligibilityResult(key))
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun updateMemberPin(newPin: String): Result2<WamUpdatePin> = when (
        val result = remote.updateMemberPin(newPin)
    ) {
        is Result2.Success -> {
            Result2.Success(result.value.toPinUpdateResult())
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    override suspend fun updateNorvaRen(newPin: String): Result2<WamUpdatePin> = when (
        val result = remote.updateNorvaRen(newPin)
    ) {
        is Result2.Success -> {
            Result2.Success(result.value.toPinUpdateResult())
        }
        is Result2.Failure -> Result2.Failure(result.error, result.details)
    }

    // Parses a JSON array whose elements are JSON strings of T, dropping entries that fail to convert
    private inline fun <reified T> parseJsonList(jsonString: String?): List<T> {
        // Newlines are removed before parsing, and a null input becomes an empty string so that no
        // parsing is attempted.
        val rawList = jsonString?.replace("\n", "") ?: ""
        val list = ArrayList<T?>()
        if (rawList.isNotEmpty()) {
            // Non-empty text that is not a JSON array makes the JSONArray constructor throw
            // JSONException, which is not caught here.
            val array = JSONArray(rawList)
            for (index in 0 until array.length()) {
                // Each element is read as a string and converted by Utils.toObject; a conversion
                // that yields null is kept for now and removed below.
                list.add(Utils.toObject(array.getString(index), T::class.java))
            }
        }
        // Drops the nulls, so an array of three entries where one fails to convert returns two
        // items.
        return list.filterNotNull()
    }
}
