/*
 * Maps an input string to a ServiceId variant using the household's subscriptions. resolveAction
 * passes on a failed fetch, converted by into; otherwise it matches the input against plan and
 * service subscriptions, derives flags from those matches and the text, and wraps the input in the
 * variant of the first flag that holds.
 */
package app.actions2

import app.api2.ClientDataApi
import app.household.HouseholdSubscriptions
import app.result2.Result2
import app.result2.dealOut
import app.result2.into
import app.usecase2.SuspendUseCase
import wam.link.ServiceId

class ActionHandler(
    private val repository: ClientDataApi
) : SuspendUseCase<ServiceId, ActionHandler.ActionState> {

    data class ActionState(
        val serviceId: ServiceId? = null,
        val errorMessage: String? = null,
    )

    override suspend fun run(input: ActionState): Result2<ServiceId> { throw NullPointerException() }

    suspend fun resolveAction(input: String): Result2<ServiceId> {
        val subscriptions = fetchSubscriptions().dealOut { return it.into() }

        val servicePlanSub = subscriptions.findServicePlanSubscription(input)
        val serviceSub = subscriptions.findServiceSubscription(input)

        // A matched plan with a null activateDate yields false, because the elvis side requires no
        // plan; without a plan, a matched service alone makes it NIS.
        val isNIS = servicePlanSub?.activateDate?.let{ it <= System.currentTimeMillis()
        } ?: (servicePlanSub == null && serviceSub != null)
        // A failed fetch is answered as that failure above; only empty lists resolve as NKS.
        val isNKS = subscriptions.servicePlanSubscriptionInfoList.isNullOrEmpty() &&
                subscriptions.serviceSubscriptionInfoList.isNullOrEmpty()
        val isNRS = servicePlanSub == null && serviceSub == null && !input.contains("QR_OFFER")
        val isQR = input.contains("QR_OFFER")

        // Earlier flags win: an input containing QR_OFFER whose plan is already active gives
        // NisServiceId, while one matching nothing gives QrServiceId.
        return when {
            isNKS -> Result2.Success(ServiceId.NksServiceId(input))
            isNRS -> Result2.Success(ServiceId.NrsServiceId(input))
            isNIS -> Result2.Success(ServiceId.NisServiceId(input))
            isQR -> Result2.Success(ServiceId.QrServiceId(input))
            else -> Result2.Success(ServiceId.NasServiceId(input))
        }
    }

    /**
     * The repository's result as it is, so a failure reaches resolveAction's caller as an error.
     */
    private suspend fun fetchSubscriptions(): Result2<HouseholdSubscriptions> {
        return repository.getHouseHoldSubscriptions(false)
    }
}
