/*
 * Fetches subscribed services from the repository and returns that result as it is, failure
 * included. The repository is a public property.
 */
package app.subscription

import app.api2.ClientDataApi
import app.model3.WamSubscribedServices
import app.result2.Result2
import app.usecase2.SuspendUseCase

class SubscribedServicesUseCase(val repository: ClientDataApi) : SuspendUseCase<WamSubscribedServices, Unit> {

    override suspend fun run(params: Unit): Result2<WamSubscribedServices> {
        return repository.getSubscribedServices()
    }
}
