/*
 * Makes sure the current device's analytics id is present in the household's client-data device
 * list. run reads the list stored under a fixed key and compares each entry's id with the id from
 * the IdentityProvider. When the id is absent, run appends a new WamAnalyticsDevice and passes the
 * whole list to storeDevices. The existing entries are copied in first because the write receives
 * the complete list.
 */
package app.subscription

import app.api2.ClientDataApi
import app.api2.IdentityProvider
import app.dto.TcsContext
import app.model3.WamAnalyticsDevice
import app.result2.ContentLabels
import app.result2.Result2
import app.usecase2.SuspendUseCase

class SyncFirebaseIdsUseCase(
    private val repository: ClientDataApi,
    private val getFirebaseIdsRepository: IdentityProvider) : SuspendUseCase<Unit, SyncFirebaseIdsUseCase.Params> {

    companion object {
        private const val APP = "com.example.tvclient"
        /**
         * The same key is used for reading and writing, so run and storeDevices work on the same
         * stored list.
         */
        private const val KEY_FB_ANALYTICS_IDS = "fb_analytics_ids"
    }

    override suspend fun run(params: Params): Result2<Unit> {

        return run {

            return@run when(val fbIdsResult = repository.getClientDataDevices(params.householdId, KEY_FB_ANALYTICS_IDS)) {
                is Result2.Success -> {

                    val existingList = fbIdsResult.value

                    // get my current fb id
                    val firebaseId: String = getFirebaseIdsRepository.getAnalyticsId() ?: ""

                    // check against existing values
                    val newList = existingList.toMutableList()
                    // These ids feed the contains check: with stored ids a and b, current id b
                    // causes no write, while current id c appends a third entry.
                    val existingIds = mutableListOf<String?>()

                    existingList.forEach {
                        existingIds.add(it.id)
                    }

                    if(existingIds.isNotEmpty() && existingIds.contains(firebaseId)) {
                        // found entry for current device, NOP
                        Result2.Success(Unit)
                    } else {
                        // add fbId
                        newList.add(WamAnalyticsDevice(params.bundleId, ContentLabels.labelFor("android"), firebaseId))
                        // store new list in datastore
                        storeDevices(params.householdId, newList)
                        Result2.Success(Unit)
                    }


                }
                is Result2.Failure -> {
                    // Only the error is forwarded from a failed read.
                    Result2.Failure(fbIdsResult.error)
                }
            }
        }
    }

    /**
     * Writes the given list under the analytics key, mapping success to Unit and forwarding error
     * and details on failure; run calls it with the existing entries plus the new one.
     */
    suspend fun storeDevices(householdId: String, devices: MutableList<WamAnalyticsDevice>) : Result2<Unit> {
        return when(val result = repository.setClientDataDevices(householdId, KEY_FB_ANALYTICS_IDS, devices)) {
            is Result2.Success -> {
                Result2.Success(Unit)
            }
            is Result2.Failure -> {
                Result2.Failure(result.error, result.details)
            }
        }
    }


    /**
     * bundleId defaults to APP and is stored as the first field of any new device entry.
     */
    data class Params(val householdId: String, val wamTCSContext: TcsContext, val bundleId: String = APP)
}
