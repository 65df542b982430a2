/*
 * Fetches customer information for the given user from the WasABI client and returns it as the
 * result of the use case.
 */
package app.playback

import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMCustomerInfo

class CustomerInfoFetcher : AsyncUseCase<Any?, Any?>() {
    data class Params(val user: String, val dcsParams: AppDcsParams, val vortex: ChannelListLoader)

    override suspend fun execute(params: Any?): WAMCustomerInfo {
        /**
         * Any other argument type throws ClassCastException.
         */
        params as Params
        return WasABI.getCustomerInfo(params.user)
    }
}
