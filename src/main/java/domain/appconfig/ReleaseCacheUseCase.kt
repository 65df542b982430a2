/*
 * Clears the app configuration cache held by the repository and reports success.
 */
package domain.appconfig

import app.api2.AppConfigApi
import app.result2.Result2
import app.usecase2.SuspendUseCase

/**
 * Release the app configuration cache
 */
class ReleaseCacheUseCase(private val appConfigurationRepository: AppConfigApi) : SuspendUseCase<Unit, Unit> {

    override suspend fun run(input: Unit): Result2<Unit> {
        return release()
    }

    /**
     * Success is returned whenever releaseCache returns; an exception thrown by it propagates
     * instead of becoming a Failure.
     */
    suspend fun release(): Result2<Unit> {
        appConfigurationRepository.releaseCache()
        return Result2.Success(Unit)
    }

}
