/*
 * Picks a pricing option for an episode and orders it: an error response posts an empty error,
 * else the chosen option's id and type are written onto the episode before orderFullVideo runs.
 */
package app.contentdetail.viewmodel

import app.vo.ErrorVO
import app.vps.TvShowEpisodeVO
import com.orange.es.wasabi.rtv.model.RMGetPricingMatrix
import com.orange.es.wasabi.util.WasABIResponse

internal class PricingMatrixHandler(
    private val viewModel: ContentDetailViewModel,
    private val pricingTarget: TvShowEpisodeVO,
    private val productId: String?,
) : (WasABIResponse<*, *>) -> Unit {
    override fun invoke(response: WasABIResponse<*, *>) {
        if (response.hasError) {
            viewModel.getContentSource().value = ErrorVO()
            return
        }
        val model = response.model as RMGetPricingMatrix
        val prices = model.prices
        // Prefer a converged option, then a streaming one, then the first available
        val option = if (prices.isEmpty()) {
            null
        } else {
            prices.firstOrNull { it.type == "converged" }
                ?: prices.firstOrNull { it.type == "streaming" }
                ?: prices[0]
        }
        pricingTarget.pricingId = option?.id
        pricingTarget.pricingType = option?.type
        viewModel.orderFullVideo(pricingTarget, productId)
    }
}
