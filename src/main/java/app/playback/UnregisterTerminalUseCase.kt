package app.playback

import app.concurrent.StatefulUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.model.WAMTerminalUnregister

class UnregisterTerminalUseCase : StatefulUseCase<String, WAMTerminalUnregister, WAMTerminalStatusCode>() {

    override suspend fun execute(params: String): WAMTerminalStatusCode {
        return WasABI.unregisterTerminal(params)
    }
}
