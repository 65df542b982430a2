/*
 * Re-registers this device's terminal when its registered model differs from the current device
 * model. perform exits with success when the config flag is off; otherwise the device model must
 * be supported, the terminal list for the serial id is fetched, and the entry marked sameDevice is
 * found. If that entry's model name differs, it is unregistered and then registered again under
 * the same name with the current model external id. Only a failed unregister or register call
 * yields Failure.
 */
package app.terminal2

import app.terminal.check.DeviceModelSupportCheck
import app.async.UseCase
import app.channels.AppDcsParams
import app.result2.Result2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMTerminalList

class ReplaceTerminalUseCase(
    private val checkTerminalExists: DeviceModelSupportCheck,
) : UseCase<ReplaceTerminalUseCase.Params, Unit>() {

    data class Params(val dcsParams: AppDcsParams)

    override suspend fun perform(input: Params): Result2<Unit> {
        if (!WasABI.wamConfig.updateRtvDeviceRegister) return Result2.Success(Unit)

        return replaceMismatchedTerminal(input.dcsParams)

    }
    private suspend fun replaceMismatchedTerminal(dcsParams: AppDcsParams): Result2<Unit> {
        val result = checkTerminalExists.isDeviceModelSupported()
        // A failed support check is treated like an unsupported model and returns success without
        // changes.
        if (result !is Result2.Success<Boolean> || !result.value) return Result2.Success(Unit)

        val currentModel = WasABI.dcsInstance.modelExternalId
        val response = WasABI.getTerminalList(dcsParams.serialId)
        val terminal = if (!response.hasError) {
            (response.model as WAMTerminalList).terminals.firstOrNull { it.sameDevice }
        } else null
        if (terminal != null && !terminal.modelName.equals(currentModel)) {
            val idTerminal = terminal.serialNumber
            val nameTerminal = terminal.name
            val unchainingResponse = WasABI.unregisterTerminal(idTerminal)
            // Register runs only after unregister succeeds; on failure the old entry is left in
            // place.
            if (unchainingResponse.hasError) {
                return Result2.Failure()
            }

                val registerResponse = WasABI.registerTerminal(
                    dcsParams, nameTerminal,
                    isCast = false, externalId = WasABI.dcsInstance.modelExternalId)
                if (registerResponse.hasError) {
                    return Result2.Failure()
                }

                return Result2.Success(Unit)

        } else {
            return Result2.Success(Unit) //En caso de mismo modelo es un success pero no hacemos nada
        }
    }


}
