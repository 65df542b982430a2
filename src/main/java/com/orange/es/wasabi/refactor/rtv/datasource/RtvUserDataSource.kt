/*
 * Wraps each remote call made through an RtvEndPoint in a Result2, so callers receive a value
 * instead of a raw response or most thrown exceptions. Every method follows the same path: it
 * calls one endpoint method, checks the HTTP status and the body, and returns either Success with
 * the body or Failure. A failure carries either an HttpException built from the response or the
 * exception the call threw. The class holds no state beyond the injected endpoint, so its methods
 * need no particular calling order.
 */
package com.orange.es.wasabi.refactor.rtv.datasource

import app.result2.Result2
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.model.BlockedServicesDto
import com.orange.es.wasabi.refactor.rtv.model.EligibilityResponseDto
import com.orange.es.wasabi.refactor.rtv.model.GetClientDataResponseDto
import com.orange.es.wasabi.refactor.rtv.model.GetMemberListDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdBouquetsDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdPackagesDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdServicesDto
import com.orange.es.wasabi.refactor.rtv.model.HouseholdSubscriptionsDto
import com.orange.es.wasabi.refactor.rtv.model.UpdatePinResponseDto
import retrofit2.HttpException

/**
 * Implements IRtvUserDataSource by delegating to rtvApi, which is the only collaborator and is
 * used directly by each method.
 */
class RtvUserDataSource(private val rtvApi: RtvEndPoint) : IRtvUserDataSource {

    override suspend fun getClientData(householdId: String, key: String): Result2<EligibilityResponseDto> {
        return try {
            rtvApi.getClientData(householdId = householdId, key = key).run {
                // Success requires both a 2xx status on the underlying OkHttp response and a
                // non-null body. For example, a 200 with a body gives Success(body). A 404, or a
                // 204 whose body Retrofit leaves null, gives Failure(HttpException(this)), which
                // keeps the status code and the response for callers. The preceding null test is
                // what makes the !! on the second body() call hold.
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            // Network, conversion or other exceptions raised by the endpoint call are returned as
            // Failure rather than rethrown.
            Result2.Failure(e)
        }
    }

    override suspend fun getClientDataBlockedNAS(householdId: String): Result2<BlockedServicesDto> {
        return try {
            rtvApi.getClientDataBlockedNAS(householdId = householdId).run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getClientDataDevices(householdId: String, key: String): Result2<GetClientDataResponseDto> {
        return try {
            rtvApi.getClientDataDevices(householdId = householdId, key = key).run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getHouseHoldSubscriptions(): Result2<HouseholdSubscriptionsDto> {
        return try {
            rtvApi.getHouseHoldSubscriptions().run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getHouseholdBouquets(): Result2<HouseholdBouquetsDto> {
        return try {
            rtvApi.getHouseholdBouquetList().run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getHouseholdPackages(): Result2<HouseholdPackagesDto> {
        return try {
            rtvApi.getHouseholdPackageList().run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getHouseholdServices(): Result2<HouseholdServicesDto> {
        return try {
            rtvApi.getHouseholdServiceList().run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    override suspend fun getMemberList(): Result2<GetMemberListDto> {
        return try {
            rtvApi.getMemberList().run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * This overload takes a timestamp. It differs from the value overload below only in which
     * endpoint overload it reaches, chosen through the named arguments.
     */
    override suspend fun setClientData(householdId: String, timestamp: String, key: String): Result2<Unit> {
        return try {
            rtvApi.setClientData(householdId = householdId, key = key, timestamp = timestamp).run {
                // Even for a Unit result the body must be non-null, so success here depends on the
                // endpoint's converter producing a body.
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Sends an arbitrary value under the given key; how value is serialized is decided by the
     * endpoint, not here.
     */
    override suspend fun setClientData(householdId: String, key: String, value: Any): Result2<Unit> {
        return try {
            rtvApi.setClientData(householdId = householdId, key = key, value = value).run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Passes newPin to the endpoint as given, with no length or format check at this layer.
     */
    override suspend fun updateMemberPin(newPin: String): Result2<UpdatePinResponseDto> {
        return try {
            rtvApi.updateMemberPin(newPin).run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    /**
     * Uses the same wrapping as updateMemberPin and returns the same UpdatePinResponseDto type,
     * but goes through the updateNorvaRen endpoint.
     */
    override suspend fun updateNorvaRen(newPin: String): Result2<UpdatePinResponseDto> {
        return try {
            rtvApi.updateNorvaRen(newPin).run {
                if (raw().isSuccessful && body() != null) Result2.Success(body()!!) else Result2.Failure(HttpException(this))
            }
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }
}
