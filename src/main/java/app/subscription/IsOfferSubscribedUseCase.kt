/*
 * Decides whether the household holds the configured offer's service: it loads household
 * subscriptions, picks the plan whose id matches the user's servicePlanOfferId, and then looks in
 * that plan for a service whose id equals the cached TCS profile service.
 */
package app.subscription

import app.api2.ClientDataApi
import app.api2.TcsApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.model.WamUserConfig

class IsOfferSubscribedUseCase(private val repository: ClientDataApi, private val userConfig: WamUserConfig, private val tcsRepository: TcsApi) : SuspendUseCase<Boolean, Unit> {

    override suspend fun run(p: Unit): Result2<Boolean> {
        return checkSubscribed()
    }

    suspend fun checkSubscribed() : Result2<Boolean> {
        when(val result = repository.getHouseHoldSubscriptions(false)) {
            is Result2.Success -> {
                val servicePlan = result.value.servicePlanSubscriptionInfoList?.find { it.externalId.value == userConfig.servicePlanOfferId }
                val tcsServiceId = tcsRepository.getCachedTCS()?.profilesConfig?.service
                // False when no plan matches or when none of its services has the cached TCS
                // service id.
                return Result2.Success(servicePlan?.services?.find { it.externalId.value ==  tcsServiceId} != null)
            }
            is Result2.Failure -> {
                // A failed subscription call is passed on with its error and details.
                return Result2.Failure(result.error, result.details)
            }
        }
    }
}
