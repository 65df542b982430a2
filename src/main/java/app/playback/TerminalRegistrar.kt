/*
 * Re-registers this device as a terminal: it lists the terminals for the legacy serial id, takes
 * the first one flagged sameDevice, unregisters it by serial number and registers again under the
 * same name with the DCS params. The calls run strictly in that order, and each step stops with
 * Result.Error when it fails.
 */
package app.playback

import app.channels.AppDcsParams
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.util.Result

class TerminalRegistrar : AsyncUseCase<TerminalRegistrar.RegisterTerminalParams, Result<Boolean>>() {

    class RegisterTerminalParams(
        val dcsParams: AppDcsParams,
        val legacySerialId: String
    )

    override suspend fun execute(params: RegisterTerminalParams): Result<Boolean> {
        val terminalRequest = WasABI.getTerminalList(params.legacySerialId)
        if (terminalRequest.hasError) return Result.Error()

        /**
         * Finding no matching terminal also yields Error, before anything is unregistered.
         */
        val terminal = terminalRequest.model.terminals
            .firstOrNull { it.sameDevice } ?: return Result.Error()

        val removeTerminalRequest = WasABI.unregisterTerminal(terminal.serialNumber)
        if (removeTerminalRequest.hasError) return Result.Error()

        val registerTerminalRequest = WasABI.registerTerminal(
            params.dcsParams, terminal.name, false, null
        )

        /**
         * If registration fails at this point, the old entry has already been unregistered.
         */
        if (registerTerminalRequest.hasError) return Result.Error()

        /**
         * A register request without an error still gives Success(false) when its status is not
         * STATUS_SUCCESS.
         */
        return Result.Success(registerTerminalRequest.requestStatus == WAMTerminalStatusCode.STATUS_SUCCESS)
    }
}
