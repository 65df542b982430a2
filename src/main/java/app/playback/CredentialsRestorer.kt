/*
 * Restores credentials through WasABI from the user, msisdn and doc values in Params and hands
 * back the resulting WAMRestoreInfo.
 */
package app.playback

import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMRestoreInfo

class CredentialsRestorer : AsyncUseCase<CredentialsRestorer.Params, WAMRestoreInfo>() {

    data class Params(
        val user: String,
        val msisdn: String,
        val doc: String,
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader
    )

    override suspend fun execute(params: Params): WAMRestoreInfo {
        val restoreRequest = WasABI.restoreCredentials(
            params.user, params.msisdn, params.doc
        )

        /**
         * The response is returned without inspection, so any error state it carries reaches the
         * caller.
         */
        return restoreRequest
    }
}
