/*
 * Gathers the caller's paging and filters plus the user's TV packs, subscriptions, household
 * availability, team and configuration into one HomeSceneFetcher request, and returns that fetch's
 * result as it is. The lookups before the fetch run one after another. Each one that does not
 * succeed becomes null or empty rather than stopping the load.
 */
package app.browse

import app.analytics.wam2.WamHomeScene
import app.async.UseCase
import app.catalog.usecase.HomeSceneFetcher
import app.model3.WamEligibilityHouseholdInfo
import app.playback.SubscribedServiceNames
import app.result2.Result2
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.SubscribedTvPacksUseCase
import com.orange.es.wasabi.WasABI

/**
 * Loads one page of a scene's rows: the scene, the paging and the filters come from the caller,
 * the subscriptions, the household's availability and the device's definitions from the user's
 * data.
 */
class HomeContentLoader(
    private val getHomeScene: HomeSceneFetcher,
    private val getSubscribedServices: SubscribedServiceNames,
    private val getSubscribedTvPacks: SubscribedTvPacksUseCase,
    private val getHouseholdSubscriptions: HouseholdSubscriptionsUseCase,
    private val getHouseholdData: HouseholdDataUseCase
) : UseCase<HomeContentLoader.RowParams, WamHomeScene>() {

    /**
     * These fields are copied into the request as from, count, sceneId and deviceType. For
     * example, offset 20 with rowsToRequest 10 sends from 20 and count 10. The day and channel
     * filters stay null unless the caller gives them.
     */
    data class RowParams(
        val offset: Int = 0,
        val rowsToRequest: Int,
        val deeplink: String,
        val externalId: String,
        val filterByDay: String? = null,
        val filterByChannel: String? = null
    )

    override suspend fun perform(params: RowParams): Result2<WamHomeScene> {
        val tvPacks = (getSubscribedTvPacks.run(Unit) as? Result2.Success)?.value?.tvPacks.orEmpty()
        val subscriptions = (getHouseholdSubscriptions.run(
            HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false)
        ) as? Result2.Success)?.value
        /**
         * A household result of any type other than WamEligibilityHouseholdInfo counts as none.
         * The available services and TV packs are then sent as null, and availableSp is taken from
         * the configuration.
         */
        val household = (getHouseholdData.run(HouseholdDataUseCase.Params()) as? Result2.Success)
            ?.value as? WamEligibilityHouseholdInfo
        val config = WasABI.wamConfig
        // The "myTeam" profile property holds the team id; none (or more than one) sends no team.
        val myTeam = WasABI.getUserProfile().model.profileProperties.singleOrNull { it.name == "myTeam" }?.value
        /**
         * Service plan ids are joined with commas, so ids A and B go out as "A,B". rowIds and
         * version are always sent as null.
         */
        return getHomeScene.run(
            HomeSceneFetcher.Params(
                sceneId = params.deeplink,
                from = params.offset,
                count = params.rowsToRequest,
                deviceType = params.externalId,
                services = getSubscribedServices.fetch(),
                tvPacks = tvPacks.map { it.externalId },
                resolution = config.definitions,
                teamName = myTeam,
                availableServices = household?.allAvailableServices,
                bouquetId = config.bouquet_Eid,
                availableTvPacks = household?.availableTvpacks,
                availableSp = household?.availableSp ?: config.eligibilityConfig.availableSp,
                sp = subscriptions?.servicePlanExternalIds()?.joinToString(","),
                rowIds = null,
                version = null,
                filterByChannel = params.filterByChannel,
                filterByDay = params.filterByDay
            )
        )
    }
}
