/*
 * Fetches a household's blocked services from the client-data API and returns the Result2
 * unchanged.
 */
package app.subscription

import app.api2.ClientDataApi
import app.model3.BlockedServices
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI

class BlockedNasUseCase(private val repository: ClientDataApi) : SuspendUseCase<BlockedServices, BlockedNasUseCase.Params> {

    override suspend fun run(p: Params) : Result2<BlockedServices> = repository.getClientDataBlockedNAS(p.houseHoldId)

    /**
     * The default is read from the WasABI configuration each time Params is built without an
     * argument.
     */
    data class Params(val houseHoldId : String = WasABI.getWamConfig().houseHoldExternalId)
}
