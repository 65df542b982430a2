package app.playback

import app.api2.CompassApi2
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.profile2.WamProfileList
import app.usecase2.execute
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

class WishListUpdater(
    private val compassRepository: CompassApi2,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : AsyncUseCase<WishListUpdater.Params, WasABIResponse<*, *>>() {
    override suspend fun execute(params: Params): WasABIResponse<*, *> {
        val block: suspend GrpcHelper2.() -> Unit = {
            sendWishListEvent(params)
        }
        // The event is sent inside the session retry wrapper, so it may be attempted more than
        // once.
        return withSessionRetry(
            vortex = params.vortex,
            dcsParams = params.dcsParams,
            block = block
        )
    }

    private suspend fun sendWishListEvent(params: Params) {
        // Falls back to the "DEFAULT" recorule when the service has none
        val recorule = WasABI.getWamConfig().recorules?.recorules?.get(params.service)
            ?: WasABI.getWamConfig().recorules?.recorules?.get("DEFAULT")
        val profile = getSelectedProfileBusinessLogic.execute(Unit)
        compassRepository.sendEvent(
            profileId = (profile as WamProfileList.WamProfile?)?.id?.toString(),
            type = EventCompassType.TYPE_WISH_LIST.type,
            internalId = params.externalId,
            external = params.engine != null,
            modelExternalId = WasABI.getDcsInstance().modelExternalId,
            model = params.engine,
            blend = if (params.engine != null) recorule?.parameters?.blend else null,
            enabled = true
        )
    }

    data class Params(
        val externalId: String,
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        val blend: String? = null,
        val engine: String? = null,
        val service: String?
    )
}
