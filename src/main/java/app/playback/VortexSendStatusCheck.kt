package app.playback

import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import app.session.WasAbiSessionManager
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class VortexSendStatusCheck : AsyncUseCase<Any?, Any?>() {

    class VortexSendParams(
            val dcsParams: AppDcsParams,
            val vortex: ChannelListLoader)

    override suspend fun execute(params: Any?): Any? = sendAndCheck(params as VortexSendParams)

    /**
     * Only STATUS_SUCCESS counts as true; any other status gives false. A response that is not a
     * WasABIResponse throws ClassCastException.
     */
    private suspend fun sendAndCheck(params: VortexSendParams): Boolean {
        val response = WasAbiSessionManager.withSessionRetry(params.vortex, params.dcsParams, OptOutProfileLambda())
        return when ((response as WasABIResponse<*>).requestStatus) {
            CMBasicResultStatusCode.STATUS_SUCCESS -> true
            else -> false
        }
    }
}
