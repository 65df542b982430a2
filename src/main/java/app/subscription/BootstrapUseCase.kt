/*
 * Builds a list of service names by asking for household subscriptions first and then for
 * subscribed services. A failure from either call ends the chain and is passed on with its error
 * and details, so the second call runs only after the first succeeds.
 */
package app.subscription

import app.api2.ClientDataApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

class BootstrapUseCase(private val repository: ClientDataApi) : SuspendUseCase<List<String>, Unit> {

    override suspend fun run(params: Unit): Result2<List<String>> {
        return loadServiceNames()
    }

    // Subscribed service names plus the names of household plans whose activation date is still ahead
    private suspend fun loadServiceNames(): Result2<List<String>> {
        return when(val response = repository.getHouseHoldSubscriptions(false)) {
            is Result2.Success -> {
                val household = response.value
                when(val response2 = repository.getSubscribedServices()) {
                    is Result2.Success -> {
                        val subscriptions = response2.value
                        // The plan list may be null, and then only the subscribed service names
                        // are returned.
                        val list = household.servicePlanSubscriptionInfoList

                        // The list is mutable so that plan names can be appended, and names
                        // already present are not removed, so duplicates can appear.
                        val result = subscriptions.services.map { it.name }.toMutableList()
                        // A plan with no activation date counts as 0 and is dropped. With now at
                        // 2000, a date of 1000 is skipped and 3000 adds its name, while a null
                        // name from serviceName() adds nothing.
                        list?.filter { (it.activateDate ?: 0L) > System.currentTimeMillis() }?.forEach {
                            val item = it.externalId.serviceName()
                            if (item != null)
                                result.add(item)
                        }
                        Result2.Success(result)
                    }
                    is Result2.Failure -> Result2.Failure(response2.error, response2.details)
                }
            }
            is Result2.Failure -> Result2.Failure(response.error, response.details)
        }
    }
}
