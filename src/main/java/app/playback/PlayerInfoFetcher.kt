/*
 * Wraps the WasABI attachment player-info request as a stateful use case; execute passes the
 * params straight through, sending an empty string when no external id is given.
 */
package app.playback

import app.channels.AppDcsParams
import app.concurrent.StatefulUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode

class PlayerInfoFetcher
    : StatefulUseCase<PlayerInfoFetcher.Params, WAMPlayerInfo, WAMPlayerInfoStatusCode>() {

    data class Params(val dcsParams: AppDcsParams?, val externalId: String?, val attachmentName: String)

    override suspend fun execute(params: Params) =
        WasABI.getAttachmentPlayerInfo(params.externalId ?: "", params.attachmentName, params.dcsParams)

}
