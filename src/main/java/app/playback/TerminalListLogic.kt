/*
 * Retrieves the terminal list from WasABI for the given DCS parameters and returns WasABI's
 * response, with its status code, through the stateful use case.
 */
package app.playback

import app.concurrent.StatefulUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMTerminalList
import com.orange.es.wasabi.model.WAMTerminalStatusCode

class TerminalListLogic : StatefulUseCase<DCSParams, WAMTerminalList, WAMTerminalStatusCode>() {
    override suspend fun execute(params: DCSParams) = WasABI.getTerminalList(params)
}
