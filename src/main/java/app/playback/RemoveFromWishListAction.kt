/*
 * Removes an entry from the wish list and keeps the local sync repository in step with the server.
 */
package app.playback

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

class RemoveFromWishListAction(private val params: WishListSyncUseCase.WishListSyncParams, private val repository: WishListSyncUseCase) {
    suspend fun execute(): WasABIResponse<*, *> {
        var wishListId = params.externalContentId

        // Without an external content id, the entry id is resolved from the model id and the
        // series id. A null series id is passed as an empty string.
        if (wishListId.isEmpty()) {
            val seriesId = params.seriesId ?: ""
            wishListId = repository.resolveWishListTitle(params.modelExternalId, seriesId)
        }

        val response = WasABI.removeFromWishList(wishListId)
        // The local entry is synced only when the removal succeeded. The response is returned
        // either way.
        if (!response.hasError) {
            repository.syncWishListEntry(params, wishListId)
        }

        return response
    }
}
