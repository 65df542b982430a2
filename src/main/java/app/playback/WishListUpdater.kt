package app.playback

import app.api2.CompassRepositoryApi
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
    private val compassRepository: CompassRepositoryApi,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : AsyncUseCase<WishListUpdater.Params, WasABIResponse<*, *>>() {
    override suspend fun execute(params: Params): WasABIResponse<*, *> {
        // The add request and its event run inside the session retry wrapper, so they may be
        // attempted more than once.
        return params.vortex.withSessionRetry(params.dcsParams) { WishListAddLambda(params, this)() }
    }

    internal suspend fun sendWishListEvent(params: Params) {
        // Falls back to the "DEFAULT" recorule when the service has none
        val recorule = WasABI.getWamConfig().recorules?.recorules?.get(params.service)
            ?: WasABI.getWamConfig().recorules?.recorules?.get("DEFAULT")
        val profile = getSelectedProfileBusinessLogic.execute(Unit)
        // profile, rating, type, content, program, recommended, device model, paid, engine, blend, series, list
        compassRepository.registerEvent(
            (profile as WamProfileList.WamProfile?)?.id?.toString().orEmpty(),
            null,
            EventCompassType.TYPE_WISH_LIST.type,
            params.externalId,
            null,
            params.engine != null,
            WasABI.getDcsInstance().modelExternalId,
            null,
            params.engine,
            if (params.engine != null) recorule?.parameters?.blend else null,
            null,
            true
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
