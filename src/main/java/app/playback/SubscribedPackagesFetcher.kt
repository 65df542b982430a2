/*
 * Lists the names of the subscribed TV packs, reading them from the repository of the given use
 * case.
 */
package app.playback

import app.async.AsyncRunner
import app.result2.Result2
import app.subscription.SubscribedTvPacksUseCase

class SubscribedPackagesFetcher(private val getSubscribedPackages: SubscribedTvPacksUseCase) : AsyncRunner<List<String>>() {
    override suspend fun fetch(): List<String> {
        // A Failure result maps to an empty list, the same as having no packs.
        return getSubscribedPackages.repository.getSubscribedTvPacks().let {
            when (it) {
                is Result2.Success -> it.value.tvPacks.map { it.name }
                is Result2.Failure -> listOf()
            }
        }
    }
}
