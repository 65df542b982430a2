/*
 * Suspends until the loader's login check finishes on the Default dispatcher, then posts a one-off
 * refresh event to the view model.
 */
package app.subscriptions.ui2

import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.navigation.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshSubscriptionsLambda(
    private val viewModel: SubscriptionsViewModel,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Default) { ChannelListLoader.instance.ensureLoggedIn(AppDcsParams.INSTANCE) }
        // LiveData's value setter must run on the main thread, so this invoke must be called from
        // there.
        viewModel.refreshResult.value = Event(Unit)
    }
}
