/*
 * Sends a profile opt-in request to WasABI through the loader's session retry wrapper and reports
 * whether the service answered with success.
 */
package app.playback

import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode

class RequestSuccessChecker : AsyncUseCase<RequestSuccessChecker.Params, Boolean>() {
    override suspend fun execute(params: Params): Boolean {
        return checkRequestSuccess(params)
    }

    private suspend fun checkRequestSuccess(params: Params): Boolean {
        // The DCS params go to the wrapper along with the opt-in call.
        val result = params.vortex.withSessionRetry(params.dcsParams) { WasABI.optInProfile() }
        // Any status other than STATUS_SUCCESS yields false.
        return result.requestStatus == CMBasicResultStatusCode.STATUS_SUCCESS
    }

    class Params(
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader
    )
}
