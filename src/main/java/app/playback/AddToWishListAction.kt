package app.playback

import app.api2.CompassApi2
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.session.withSessionRetry
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

class AddToWishListAction(private val compassRepository: CompassApi2, private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase) : AsyncUseCase<Any?, Any?>() {
    data class Params(
        val contentId: String,
        val isSerie: Boolean = false,
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        val service: String? = null
    )

    override suspend fun execute(params: Any?): WasABIResponse {
        params as Params
        /**
         * Wraps the save in a session retry using the loader and DCS parameters, so an expired
         * session can be renewed before the call is repeated.
         */
        return params.vortex.withSessionRetry(params.dcsParams, suspend {
            addToWishList(params.contentId)
        })
    }

    /**
     * Only contentId is used; isSerie and service from Params are ignored.
     */
    suspend fun addToWishList(contentId: String) {
        // A missing selected profile gives a null profileId, which is passed to saveFeed
        // unchanged.
        var profileId = getSelectedProfileBusinessLogic.execute(Unit)?.id?.toString()
        compassRepository.saveFeed(profileId = profileId, listType = EventCompassType.TYPE_WISH_LIST.type, itemId = contentId, modelExternalId = WasABI.dcsInstance.modelExternalId)
    }
}
