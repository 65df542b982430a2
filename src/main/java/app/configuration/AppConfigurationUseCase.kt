/*
 * Assembles the app configuration from the cached profile, the profile types derived from that
 * profile's config, and the household subscriptions. These are loaded one after another, then
 * passed with the force-update flag to the configuration logic. That logic's result is returned
 * unchanged.
 */
package app.configuration

import app.async.UseCase
import app.cache.tcs.GetCachedTcsAction
import app.model3.WamAppConfiguration
import app.profile.usecase.GetProfileTypesUseCase
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecase2.execute
import domain.appconfig.GetCachedAppConfigWithInputUseCase

/**
 * Use case for retrieving [WamAppConfiguration]
 */
class AppConfigurationUseCase(
    private val appConfigurationBusinessLogic: GetCachedAppConfigWithInputUseCase,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction,
    private val householdSubscriptionsBusinessLogic: HouseholdSubscriptionsUseCase,
    private val getConfigProfileTypesBusinessLogic: GetProfileTypesUseCase,
) : UseCase<AppConfigurationUseCase.ConfigParams, WamAppConfiguration>() {
    override suspend fun perform(params: ConfigParams): Result2<WamAppConfiguration> {
        val userProfile = getCachedTCSBusinessLogic.execute(Unit)

        // A missing profile or missing profiles config yields null here, and orEmpty below turns
        // that into an empty list for the profile-types lookup.
        val configProfileTypes = userProfile?.profilesConfig?.configProfileTypes
        val profileTypes =
            getConfigProfileTypesBusinessLogic.execute(params = GetProfileTypesUseCase.Params(configProfileTypes.orEmpty()))

        // False is the only subscriptions parameter passed.
        val withHouseCodes = householdSubscriptionsBusinessLogic.execute(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false))

        return appConfigurationBusinessLogic.getAppConfiguration(
            profile = userProfile,
            profileTypes = profileTypes,
            householdSubscriptions = withHouseCodes,
            forceUpdate = params.forceUpdate
        )
    }

    /**
     * forceUpdate defaults to false, and toString prints just that flag under the label Params.
     */
    data class ConfigParams(val forceUpdate: Boolean = false) {
        override fun toString(): String = "Params(forceUpdate=$forceUpdate)"
    }
}
