/*
 * Runs a wish-list operation under the channel loader's session retry and records wish-list events
 * for the selected profile. execute unpacks its untyped argument as Params and hands a
 * WishListRemover, built from those params and this action, to withSessionRetry along with the DCS
 * params. addToWishList reports a wish-list event for one content id to the compass repository.
 */
package app.playback

import app.api2.CompassRepositoryApi
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.usecase2.execute
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

class AddToWishListAction(private val compassRepository: CompassRepositoryApi, private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase) : AsyncUseCase<Any?, Any?>() {
    data class Params(
        val contentId: String,
        val isSerie: Boolean = false,
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        val service: String? = null
    )

    override suspend fun execute(params: Any?): Any? {
        /**
         * Any argument that is not Params throws ClassCastException here.
         */
        params as Params
        return params.vortex.withSessionRetry(params.dcsParams, WishListRemover(params, this))
    }

    suspend fun addToWishList(contentId: String) {
        // A missing profile or id reaches the call below as an empty string.
        var profileId = getSelectedProfileBusinessLogic.execute(Unit)?.id?.toString()
        // profile, rating, type, content, program, recommended, device model
        compassRepository.registerEvent(profileId.orEmpty(), null, EventCompassType.TYPE_WISH_LIST.type, contentId, null, null, WasABI.dcsInstance.modelExternalId)
    }
}
