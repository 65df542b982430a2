/*
 * Returns the repository's cached app configuration as a Success without fetching anything.
 */
package domain.appconfig

import app.api2.AppConfigApi
import app.model3.WamAppConfiguration
import app.result2.Result2
import app.usecase2.SuspendUseCase

/**
 * Simple wrapper that gets the cached app configuration.
 */
class GetCachedAppConfigUseCase(private val appConfigurationRepository: AppConfigApi) : SuspendUseCase<WamAppConfiguration, Unit> {

    /**
     * Always succeeds and ignores its Unit input; whatever the cache property holds is passed
     * through unchanged.
     */
    override suspend fun run(input: Unit): Result2<WamAppConfiguration> {
        return Result2.Success(appConfigurationRepository.cachedAppConfiguration)
    }

}
