package app.playback

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Adds the content to the wish list and, when the request succeeds, sends the wish list event.
 */
class WishListAddLambda(private val params: WishListUpdater.Params, private val owner: WishListUpdater) {
    suspend operator fun invoke(): WasABIResponse<*, *> {
        val response = WasABI.addToWishList(params.externalId, null)
        // The event is sent only when the response has no error, and the response is returned
        // either way so the caller can inspect it.
        if (!response.hasError) {
            owner.sendWishListEvent(params)
        }
        return response
    }
}
