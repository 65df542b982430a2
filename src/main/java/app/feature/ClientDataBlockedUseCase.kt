/*
 * Fetches the blocked services for a household by passing its id straight to BlockedNasUseCase and
 * returning that result unchanged.
 */
package app.feature

import app.async.UseCase
import app.model3.BlockedServices
import app.result2.Result2
import app.subscription.BlockedNasUseCase
import com.orange.es.wasabi.WasABI

class ClientDataBlockedUseCase(
    private val getClientDataBlockedNASBusinessLogic: BlockedNasUseCase
) : UseCase<ClientDataBlockedUseCase.Params, BlockedServices>() {
    override suspend fun perform(params: Params): Result2<BlockedServices> {
        return getClientDataBlockedNASBusinessLogic.run(BlockedNasUseCase.Params(params.houseHoldId))
    }

    /**
     * When no id is given, the default reads houseHoldExternalId from WasABI.wamConfig each time a
     * Params is built.
     */
    data class Params(
        val houseHoldId: String = WasABI.wamConfig.houseHoldExternalId
    )
}
