/*
 * Wraps removal of a content id from the wish list as a suspend lambda. Once the WasABI removal
 * returns, it calls the owner's addToWishList with the same id and returns the removal response.
 */
package app.playback

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMBasicResult
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode
import com.orange.es.wasabi.util.WasABIResponse

internal class WishListRemover(
    val params: AddToWishListAction.Params,
    val owner: AddToWishListAction
) : suspend () -> WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
    override suspend fun invoke(): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        // also runs whether or not the removal response carries an error.
        return WasABI.removeFromWishList(params.contentId).also {
            owner.addToWishList(params.contentId)
        }
    }
}
