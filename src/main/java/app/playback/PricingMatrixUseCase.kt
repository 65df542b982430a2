/*
 * Requests the pricing matrix for a numeric key from WasABI and returns the response, with its
 * model and status code, unchanged.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getPricingMatrix
import com.orange.es.wasabi.rtv.model.RMGetPricingMatrix
import com.orange.es.wasabi.rtv.model.RMGetPricingMatrixStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class PricingMatrixUseCase : AsyncUseCase<PricingMatrixUseCase.PricingMatrixParams, WasABIResponse<RMGetPricingMatrix, RMGetPricingMatrixStatusCode>>() {
    override suspend fun execute(param: PricingMatrixParams): WasABIResponse<RMGetPricingMatrix, RMGetPricingMatrixStatusCode> {
        // The Long key is sent as its decimal text, so a key of 42 becomes "42".
        return WasABI.getPricingMatrix(param.matrixKey.toString())
    }

    class PricingMatrixParams(val matrixKey: Long)
}
