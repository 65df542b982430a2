package app.playback

import app.api2.CompassRepositoryApi
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.usecase2.execute
import app.wishlist.WishListOperation
import app.wishlist.WishListOrigin
import com.orange.es.wasabi.EventCompassType
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Removes a content from the wish list (inside the session retry) and, once removed, registers the
 * wish list event with addToList = false. WishListUpdater is the adding counterpart.
 */
class WishListSyncUseCase(
    private val compassRepository: CompassRepositoryApi,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase
) : AsyncUseCase<WishListSyncUseCase.WishListSyncParams, WasABIResponse<*, *>>() {

    override suspend fun execute(params: WishListSyncParams): WasABIResponse<*, *> =
        params.vortex.withSessionRetry(params.dcsParams) { RemoveFromWishListAction(params, this).execute() }

    /** A series' entry is kept under its series id, any other under the content's model id. */
    fun resolveWishListTitle(modelExternalId: String?, seriesId: String) = seriesId.ifEmpty { modelExternalId.orEmpty() }

    suspend fun syncWishListEntry(params: WishListSyncParams, wishListId: String) {
        val profile = getSelectedProfileBusinessLogic.execute(Unit)
        // profile, rating, type, content, program, recommended, device model, paid, engine, blend, series, list
        compassRepository.registerEvent(profile?.id?.toString().orEmpty(), null, EventCompassType.TYPE_WISH_LIST.type, wishListId, null,
            params.engine != null, params.dcsInstance ?: WasABI.getDcsInstance().modelExternalId, null, params.engine, null, null, false)
    }

    /** externalContentId defaults to programId: the my-content lists name it so. */
    data class WishListSyncParams(
        val programId: String = "",
        val modelExternalId: String? = null,
        val origin: WishListOrigin? = null,
        val operation: WishListOperation? = null,
        val dcsInstance: String? = null,
        val modelFabId: String? = null,
        val externalContentId: String = programId,
        val seriesId: String? = null,
        val dcsParams: AppDcsParams = AppDcsParams.INSTANCE,
        val vortex: ChannelListLoader = ChannelListLoader.instance,
        val engine: String? = null,
        val service: String? = null
    )
}
