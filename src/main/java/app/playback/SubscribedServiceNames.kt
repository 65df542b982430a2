/*
 * Fetches the subscribed services and returns their names. A failed lookup becomes an empty list,
 * so callers cannot tell a failure from having no subscriptions.
 */
package app.playback

import app.async.AsyncRunner
import app.model3.WamSubscribedServices
import app.result2.Result2
import app.subscription.SubscribedServicesUseCase

class SubscribedServiceNames(private val getSubscribedServices: SubscribedServicesUseCase) :
    AsyncRunner<List<String>>() {

    override suspend fun fetch(): List<String> {
        return when (val subscribed = getSubscribedServices.run(Unit)) {
            is Result2.Success<WamSubscribedServices> -> subscribed.value.services.map { it.name }
            is Result2.Failure -> emptyList()
        }
    }

}
