package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getPricingMatrix
import com.orange.es.wasabi.util.WasABIResponse

class PricingMatrixUseCase : AsyncUseCase<PricingMatrixUseCase.PricingMatrixParams, WasABIResponse>() {
    override suspend fun execute(param: PricingMatrixParams): WasABIResponse {
        // The key is passed on as its decimal string, e.g. 42 becomes "42".
        return WasABI.getPricingMatrix(param.matrixKey.toString())
    }

    class PricingMatrixParams(val matrixKey: Long)
}
