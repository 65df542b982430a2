package app.usecase3

import app.result2.Result2
import app.api2.IpApi
import app.usecase2.SuspendUseCase

/**
 * Fetches the device's public IP address from the repository.
 */
class CatalogUseCase(private val repository: IpApi) : SuspendUseCase<String, Unit> {
    /**
     * Takes no input, so callers pass Unit and receive the address as returned by the repository.
     */
    override suspend fun run(input: Unit): Result2<String> {
        return repository.getMyIP()
    }
}
