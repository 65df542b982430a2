/*
 * Checks whether this device's model appears in the terminal model list fetched for the device's
 * category, and returns the answer in a Result2; a failed fetch is passed on with its error and
 * details unchanged.
 */
package app.terminal.check

import app.api2.TerminalApi
import app.result2.Result2
import app.terminal.WamTerminalModelList
import app.usecase2.SuspendUseCase
import com.orange.es.wasabi.WasABI

class DeviceModelSupportCheck(
    private val terminalRepository: TerminalApi,
) : SuspendUseCase<Boolean, Unit> {
    override suspend fun run(input: Unit) = isDeviceModelSupported()

    suspend fun isDeviceModelSupported(): Result2<Boolean> {
        return when (val response: Result2<WamTerminalModelList> = terminalRepository.getTerminalModelList(WasABI.dcsInstance.categoryExternalId)) {
            is Result2.Success -> {
                val modelExternalId = WasABI.dcsInstance.modelExternalId
                // The device counts as supported when any entry's externalId equals its model id,
                // so an empty model list gives false.
                Result2.Success(
                    response.value.terminals.any { it?.externalId == modelExternalId },
                )
            }
            is Result2.Failure -> Result2.Failure(response.error, response.details)
        }
    }
}
