package app.playback

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.WasABIResponse

/**
 * Calls the removal service for params.contentId, then passes the same id to the owner.
 */
internal class WishListRemover(
    val params: AddToWishListAction.AddToWishListParams,
    val owner: AddToWishListAction
) : suspend () -> WasABIResponse<AddToWishListAction.AddToWishListHelperResult> {
    override suspend fun invoke(): WasABIResponse<AddToWishListAction.AddToWishListHelperResult> {
        // The owner's addToWishList runs only after the removal call returns, whatever the
        // response, and the response is returned unchanged.
        return WasABI.removeFromWishList(params.contentId).also {
            owner.addToWishList(params.contentId)
        }
    }
}
