/*
 * Builds and caches an in-memory app configuration whose feature flags each need both a
 * user-profile toggle and a matching service in the household's offer subscription.
 * getAppConfiguration wraps the cache in a CacheableRemoteResponse: the field acts as the local
 * store, and the "remote" call only maps the passed-in arguments, so nothing is fetched over a
 * network here. shouldRequestFromRemote asks for recomputation when forceUpdate is set or the
 * field is null, and saveRemoteResponse writes the result back to the field. releaseCache clears
 * the field and the data source's data store.
 */
package com.orange.es.repository.repositoryimpl

import com.orange.es.repository.datasource.config.AppConfigurationDataSource
import com.orange.es.repository.util.CacheableRemoteResponse

import app.api2.AppConfigApi
import app.dto.UserProfile
import app.household.HouseholdSubscriptions
import app.household.SubscriptionInfo
import app.model3.WamAppConfiguration
import app.profiles.ProfileTypes
import app.result2.Result2

import java.util.Locale

internal class AppConfigurationRepository(
    private val appConfigurationDataSource: AppConfigurationDataSource
) : AppConfigApi {

    var wamAppConfiguration: WamAppConfiguration? = null

    /**
     * Picks the first subscription whose type equals "offer", ignoring case, and yields null when
     * there is none or when any input is null.
     */
    private fun getServicePlanOffer(
        householdSubscriptions: HouseholdSubscriptions?
    ) = householdSubscriptions?.servicePlanSubscriptionInfoList?.firstOrNull { it.type.equals("offer", ignoreCase = true) }

    private fun mapWamAppConfiguration(
        wamTCS: UserProfile?,
        wamSubscriptionOffer: SubscriptionInfo?,
        profileTypes: ProfileTypes?
    ): WamAppConfiguration {
        // A flag is true only when the profile toggle is true and the offer lists the named
        // service, and "Download".uppercase gives "DOWNLOAD". Any null along the way yields false.
        val isServiceDownloadEnabled = wamTCS?.servicesDownloadEnabled == true && wamSubscriptionOffer?.services?.any { it.name == "Download".uppercase(Locale.ROOT) } == true
        val isServicesStatisticsEnabled = wamTCS?.servicesStatistics == true && wamSubscriptionOffer?.services?.any { it.name == "STATISTICS" } == true
        val isShowMoreContentAccessSettingsSectionEnabled = wamTCS?.showMoreContentAcessSettingsSection == true && wamSubscriptionOffer?.services?.any { it.name == "OTTAGGREGATION" } == true
        val isMyTeamEnabled = wamTCS?.servicesMyTeam == true && wamSubscriptionOffer?.services?.any { it.name == "MYTEAM" } == true
        return WamAppConfiguration(isServiceDownloadEnabled, isServicesStatisticsEnabled, isShowMoreContentAccessSettingsSectionEnabled, isMyTeamEnabled, profileTypes)
    }

    override suspend fun getAppConfiguration(
        wamTCS: UserProfile?,
        profileTypes: ProfileTypes?,
        householdSubscriptions: HouseholdSubscriptions?,
        forceUpdate: Boolean
    ): Result2<WamAppConfiguration> =
        object : CacheableRemoteResponse<WamAppConfiguration> {

            override suspend fun loadFromLocal(): WamAppConfiguration? = wamAppConfiguration

            override suspend fun saveRemoteResponse(remoteResponse: WamAppConfiguration) {
                wamAppConfiguration = remoteResponse
            }

            // Checks the field rather than localResponse, so forceUpdate recomputes even when a
            // cached value exists.
            override fun shouldRequestFromRemote(localResponse: WamAppConfiguration?): Boolean = forceUpdate || wamAppConfiguration == null

            override suspend fun requestRemoteCall(): WamAppConfiguration = mapWamAppConfiguration(wamTCS, getServicePlanOffer(householdSubscriptions), profileTypes)

        }.build()

    override fun getCachedAppConfiguration(): WamAppConfiguration? = wamAppConfiguration

    override suspend fun releaseCache() {
        wamAppConfiguration = null
        appConfigurationDataSource.clearDataStore()
    }
}
