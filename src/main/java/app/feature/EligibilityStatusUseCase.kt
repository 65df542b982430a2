/*
 * Turns an eligibility request into a ServiceId, choosing the path by the sealed params type. A
 * service request is resolved through the ActionHandler, while a no-service request is answered
 * locally without any call.
 */
package app.feature

import app.actions2.ActionHandler
import app.async.UseCase
import app.result2.Result2
import wam.link.ServiceId

class EligibilityStatusUseCase(
    private val getEligibilityStatus: ActionHandler
) : UseCase<EligibilityStatusUseCase.EligibilityStatusParams, ServiceId>() {

    sealed class EligibilityStatusParams(
        val serviceId: String
    ) {
        class ServiceEligibilityParams(service: String) : EligibilityStatusParams(service)
        class NoServiceParams(serviceId: String) : EligibilityStatusParams(serviceId)
    }

    override suspend fun perform(params: EligibilityStatusParams): Result2<ServiceId> {
        return when (params) {
            is EligibilityStatusParams.ServiceEligibilityParams -> {
                // Whatever the handler returns, success or failure, is passed back as is.
                getEligibilityStatus.resolveAction(params.serviceId)
            }
            is EligibilityStatusParams.NoServiceParams -> {
                // NoServiceParams never reaches the handler: its id is wrapped as an
                // NrsScreenServiceId, so this branch always succeeds.
                val action = ServiceId.NrsScreenServiceId(params.serviceId)
                Result2.Success(action)
            }
        }
    }
}
