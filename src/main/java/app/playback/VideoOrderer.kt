/*
 * Orders a video through WasABI as a suspend lambda, sending the content id, a to-B flag, an
 * optional pricing id, the viewing method and the target's device model id and serial id.
 */
package app.playback

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMOrderVideo
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.orderVideo
import com.orange.es.wasabi.util.WasABIResponse

internal class VideoOrderer(
    val owner: GetOrderVideoUseCase,
    val params: GetOrderVideoUseCase.Params,
    val tags: List<String>?,
    val target: GetOrderVideoUseCase.Params,
    val contentId: String
) : suspend () -> WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode> {
    override suspend fun invoke(): WasABIResponse<WAMOrderVideo, WAMOrderVideoStatusCode> {
        // OTT, U7D or SVOD-tagged content is ordered without a pricing id.
        val toB = params.isOtt || params.contentProvider.contains("U7D") ||
            tags?.any { it.contains("svod") } == true
        // The tag check is case-sensitive, so only a lowercase "svod" substring matches, and null
        // tags count as untagged; for example, a non-OTT provider "U7D-x" still sends a null
        // pricingId.
        val pricingId = if (toB) null else params.pricingId
        // Device identity comes from target.dcsParams while the content details come from params,
        // so the two Params objects may differ.
        return WasABI.orderVideo(
            contentId,
            toB,
            null,
            pricingId,
            params.viewingMethod,
            null,
            target.dcsParams.modelExternalId,
            target.dcsParams.serialId
        )
    }
}
