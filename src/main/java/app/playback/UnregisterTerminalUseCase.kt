/*
 * Use case that unregisters a terminal by passing its string parameter straight to WasABI and
 * returning the typed response with its status code.
 */
package app.playback

import app.concurrent.StatefulUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.model.WAMTerminalUnregister
import com.orange.es.wasabi.util.WasABIResponse

class UnregisterTerminalUseCase : StatefulUseCase<String, WAMTerminalUnregister, WAMTerminalStatusCode>() {

    override suspend fun execute(params: String): WasABIResponse<WAMTerminalUnregister, WAMTerminalStatusCode> {
        return WasABI.unregisterTerminal(params)
    }
}
