/*
 * Fetches subscribed TV packs from the repository and returns that result as it is, failure
 * included. The repository is a public property.
 */
package app.subscription

import app.api2.ClientDataApi
import app.model3.WamSubscribedTvPacks
import app.result2.Result2
import app.usecase2.SuspendUseCase

class SubscribedTvPacksUseCase(val repository: ClientDataApi) : SuspendUseCase<WamSubscribedTvPacks, Unit> {

    override suspend fun run(params: Unit): Result2<WamSubscribedTvPacks> {
        return repository.getSubscribedTvPacks()
    }
}
