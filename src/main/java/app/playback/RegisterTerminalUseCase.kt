package app.playback

import app.concurrent.StatefulUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMTerminalRegister
import com.orange.es.wasabi.model.WAMTerminalStatusCode

/**
 * Registers this device (or, for a cast device, its cast receiver) as a terminal under the given
 * name; the model id comes from the DCS parameters.
 */
class RegisterTerminalUseCase : StatefulUseCase<RegisterTerminalUseCase.RegisterTerminalParams, WAMTerminalRegister, WAMTerminalStatusCode>() {

    class RegisterTerminalParams(val params: DCSParams, val name: String, val isMobileDevice: Boolean)

    override suspend fun execute(params: RegisterTerminalParams) =
        WasABI.registerTerminal(params.params, params.name, params.isMobileDevice, null)
}
