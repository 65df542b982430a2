/*
 * Reads a household client data entry by key for the configured household id. Every key except
 * consent is only read when the cached TCS profile has tcfEnabled set to true. When the value read
 * is stale or expired and the key is household_info, a household data update is requested. The
 * update's result is ignored, and the value read before the update is returned.
 */
package app.subscription

import app.api2.ClientDataApi
import app.cache.tcs.GetCachedTcsAction
import app.model3.CachedValue
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.usecase2.execute
import com.orange.es.wasabi.WasABI

class HouseholdInfoUseCase(
    private val repository: ClientDataApi,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction
) : SuspendUseCase<CachedValue, HouseholdInfoUseCase.Params> {

    data class Params(
        val key: String = "household_info",
        val updateClientData: Boolean = true
    )

    override suspend fun run(params: Params): Result2<CachedValue> {
        if (params.key != "consent") {
            val profile =
                getCachedTCSBusinessLogic.execute(Unit)
            // A null profile, or a tcfEnabled of false or null, ends here with an empty
            // Result2.Failure and no client data is read.
            if (profile?.tcfEnabled == true) {
                val result =
                    repository.getClientData(
                        username = WasABI.wamConfig.houseHoldExternalId,
                        key = params.key
                    )
                if (result is Result2.Success) {
                    val clientData = result.value
                    // With a null expirationTime the comparison is against 0, so the entry counts
                    // as expired; entries with keys other than household_info are never refreshed
                    // here.
                    if (clientData.isStale || System.currentTimeMillis() > (clientData.expirationTime
                            ?: 0)
                    ) {
                        if (params.key == "household_info") {
                            repository.updateHouseHoldData(
                                username = WasABI.wamConfig.houseHoldExternalId,
                                key = "household_info"
                            )
                        }
                    }
                }
                // Returns the value read before any update, even when it was stale.
                return result
            } else {
                return Result2.Failure()
            }
        } else {
            val result =
                repository.getClientData(
                    username = WasABI.wamConfig.houseHoldExternalId,
                    key = params.key
                )
            if (result is Result2.Success) {
                val clientData = result.value
                if (clientData.isStale || System.currentTimeMillis() > (clientData.expirationTime
                        ?: 0)
                ) {
                    if (params.key == "household_info") {
                        repository.updateHouseHoldData(
                            username = WasABI.wamConfig.houseHoldExternalId,
                            key = "household_info"
                        )
                    }
                }
            }
            return result
        }
    }
}
