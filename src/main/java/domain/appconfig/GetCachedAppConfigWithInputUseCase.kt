/*
 * Gets the app configuration for a profile, its profile types and household subscriptions, leaving
 * the cache-or-refresh decision to the repository. The nested input class bundles the four
 * arguments so the use case fits the single-input SuspendUseCase contract, and getAppConfiguration
 * builds that input and goes through run.
 */
package domain.appconfig

import app.api2.AppConfigApi
import app.dto.UserProfile
import app.household.HouseholdSubscriptions
import app.model3.WamAppConfiguration
import app.profiles.ProfileTypes
import app.result2.Result2
import app.usecase2.SuspendUseCase

class GetCachedAppConfigWithInputUseCase(
    private val appConfigurationRepository: AppConfigApi
) : SuspendUseCase<WamAppConfiguration, GetCachedAppConfigWithInputUseCase.GetCachedAppConfigInput> {

    /**
     * The app configuration for this profile, profile types and household subscriptions, from the
     * repository's cache unless a refresh is forced.
     */
    override suspend fun run(input: GetCachedAppConfigInput): Result2<WamAppConfiguration> =
        appConfigurationRepository.getAppConfiguration(
            input.profile, input.profileTypes, input.householdSubscriptions, input.forceUpdate
        )

    /**
     * Null arguments are forwarded unchanged, and the repository's result, failures included, is
     * returned as it comes.
     */
    suspend fun getAppConfiguration(
        profile: UserProfile?,
        profileTypes: ProfileTypes?,
        householdSubscriptions: HouseholdSubscriptions?,
        forceUpdate: Boolean
    ): Result2<WamAppConfiguration> =
        run(GetCachedAppConfigInput(profile, profileTypes, householdSubscriptions, forceUpdate))

    /**
     * Input of [GetCachedAppConfigWithInputUseCase].
     */
    data class GetCachedAppConfigInput(
        val profile: UserProfile?,
        val profileTypes: ProfileTypes?,
        val householdSubscriptions: HouseholdSubscriptions?,
        val forceUpdate: Boolean
    )

}
