/*
 * Works out a video's rental price, and any discounted price, by chaining three WasABI lookups:
 * the video, its pricing matrix, then its discount. Any lookup error, missing matrix id or missing
 * pricing option ends the chain with an empty Failure.
 */
package app.catalog.usecase

import app.catalog.model.VideoPricingResult
import app.result2.Result2
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getDiscount
import com.orange.es.wasabi.getPricingMatrix
import com.orange.es.wasabi.getVideo
import com.orange.es.wasabi.rtv.RTVGetPricingOptionFromMatrix
import com.orange.es.wasabi.rtv.RTVGetPricingOptionFromMatrixAndType
import com.orange.es.wasabi.rtv.model.RMGetDiscount
import com.orange.es.wasabi.rtv.model.RMGetPricingMatrix
import com.orange.es.wasabi.rtv.model.RMGetVideo

class VideoPricingUseCase : SuspendUseCase<VideoPricingResult, VideoPricingUseCase.VideoPricingParams> {

    data class VideoPricingParams(val id: String)

    override suspend fun run(params: VideoPricingParams): Result2<VideoPricingResult> {
        // 1. Retrieve the video. If fails, publish failure
        val getVideoResp = WasABI.getVideo(params.id)
        if (getVideoResp.hasError) return Result2.Failure()
        /**
         * The cast relies on a successful response carrying an RMGetVideo model.
         */
        val video = (getVideoResp.model as RMGetVideo).video

        val matrixId = video.pricingMatrixId?.toLong()?.toString()
        /**
         * A video with no pricing matrix id cannot be priced, so the chain stops here.
         */
        if (matrixId == null) {
            return Result2.Failure()
        }
        val pricingMatrixResp = WasABI.getPricingMatrix(matrixId)
        if (pricingMatrixResp.hasError) return Result2.Failure()
        val pricingOption = RTVGetPricingOptionFromMatrix((pricingMatrixResp.model as RMGetPricingMatrix).prices)
            ?: return Result2.Failure()

        /**
         * rentPrice stays null when the chosen option has no price.
         */
        val rentPrice = pricingOption.price?.toDouble()


        val discountId = video.discountId
        /**
         * With a null or empty discount id, the result holds only the base option id and its
         * price.
         */
        if (discountId.isNullOrEmpty()) {
            return Result2.Success(VideoPricingResult(pricingOption.id, rentPrice))
        }

        val getDiscountResp = WasABI.getDiscount(discountId)
        if (getDiscountResp.hasError) return Result2.Failure()
        /**
         * The discount option is matched on the base option's type; if none matches, the whole
         * call fails instead of falling back to the base price.
         */
        val discountPricingOption = RTVGetPricingOptionFromMatrixAndType(
            pricingOption.type,
            (getDiscountResp.model as RMGetDiscount).discount.pricingOptions
        ) ?: return Result2.Failure()

        /**
         * Both option ids are returned so callers can tell the base offer from the discounted one.
         */
        return Result2.Success(VideoPricingResult(pricingOption.id, rentPrice, discountPricingOption.id, discountPricingOption.price?.toDouble()))
    }
}
