package app.playback

import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode

class VortexSendStatusCheck : AsyncUseCase<Any?, Any?>() {

    class VortexSendParams(
            val dcsParams: AppDcsParams,
            val vortex: ChannelListLoader)

    override suspend fun execute(params: Any?): Any? = sendAndCheck(params as VortexSendParams)

    /**
     * Only STATUS_SUCCESS counts as true; any other status gives false. A lost session is
     * renewed once and the request retried.
     */
    private suspend fun sendAndCheck(params: VortexSendParams): Boolean {
        val response = params.vortex.withSessionRetry(params.dcsParams) { OptOutProfileLambda()() }
        return when (response.requestStatus) {
            CMBasicResultStatusCode.STATUS_SUCCESS -> true
            else -> false
        }
    }
}
