/*
 * Turns a pricing matrix into a list of Items, optionally applying a rent discount. First the
 * matrix is loaded. If a discount id is given, its discount models are loaded next and the first
 * one is used. The OTT flag picks the output shape: every streaming or est option in matrix order,
 * or a single summary option. Any repository failure is returned as a failure and stops the steps
 * that follow.
 */
package app.usecase

import app.api2.CatalogApi
import app.mapping4.ItemMapper
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.video.Item
import app.wam.video.WamDiscountModel
import app.wam.video.WamPricingOption
import app.wam.video.WamPricingOptions

class PriceListUseCase(private val repository: CatalogApi) :
    SuspendUseCase<List<Item?>, PriceListUseCase.Params> {

    data class Params(
        val pricingMatrixId: String,
        val discountId: String?,
        val isOtt: Boolean
    )

    override suspend fun run(input: Params): Result2<List<Item?>> {
        // 1) Load the pricing matrix
        val matrixRes = repository.getPricingMatrix(input.pricingMatrixId)
        /**
         * Any result that is not a success is treated as a failure; its error and details are
         * copied into a new failure typed for the list result.
         */
        if (matrixRes !is Result2.Success) {
            matrixRes as Result2.Failure
            return Result2.Failure(matrixRes.error, matrixRes.details)
        }

        val matrix: WamPricingOptions = matrixRes.value

        // 2) If no discountId — return items from options w/o discounts
        val discountId = input.discountId
        /**
         * Without a discount id, the rent discount request is skipped entirely.
         */
        if (discountId == null) {
            return if (input.isOtt) {
                // streaming and est options, in their original order
                val streaming = filterStreamingAndEst(matrix.pricingOptions)
                Result2.Success(streaming.map { o -> o.toItem(discount = null) })
            } else {
                val summary = selectSummary(matrix.pricingOptions)
                // The non-OTT path always yields a one-element list, and that element is null when
                // the matrix has no options.
                Result2.Success(listOf(summary?.toItem(discount = null)))
            }
        }

        // 3) Otherwise — load discount models for this discountId
        val discRes = repository.getRentDiscount(discountId)
        /**
         * A failed discount load discards the already loaded matrix.
         */
        if (discRes !is Result2.Success) {
            discRes as Result2.Failure
            return Result2.Failure(discRes.error, discRes.details)
        }

        // Take the first discount model, if any.
        val discount = discRes.value?.firstOrNull()

        // 4) Produce Items from the matrix with the chosen discount
        return if (input.isOtt) {
            // The discount is null when the response is null or empty; the items then carry no
            // discount fields, exactly as on the no-discount path.
            val streaming = filterStreamingAndEst(matrix.pricingOptions)
            Result2.Success(
                streaming.map { o -> o.toItem(discount = discount) }
            )
        } else {
            val summary = selectSummary(matrix.pricingOptions)
            Result2.Success(
                listOf(summary?.toItem(discount = discount))
            )
        }
    }

    // --- helpers ---

    private fun WamPricingOption.toItem(
        discount: WamDiscountModel?
    ): Item = ItemMapper.toItem(
        option = this,
        discountAmount = discount?.price,
        discountId = discount?.id,
        discountAvailability = discount?.availability
    )

    companion object {
        // Priority is converged, then streaming, then the first option. For example, [est,
        // streaming, converged] gives converged, [est, streaming] gives streaming, and [est] gives
        // est.
        private fun selectSummary(list: List<WamPricingOption>): WamPricingOption? {
            if (list.isEmpty()) return null
            // 1) converged
            list.firstOrNull { it.type == "converged" }?.let { return it }
            // 2) streaming
            list.firstOrNull { it.type == "streaming" }?.let { return it }
            // 3) fallback -> first
            return list.first()
        }

        /** keep the array order and accept streaming or est **/
        private fun filterStreamingAndEst(list: List<WamPricingOption>): List<WamPricingOption> =
            list.filter { it.type == "streaming" || it.type == "est" }
    }
}
