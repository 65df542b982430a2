/*
 * Builds the browsing content for a page entry point. The page and the household subscriptions are
 * fetched in turn, and the first failure stops the work and is returned through into().
 * Subscription data is then flattened into comma-joined strings, and the user's team is resolved.
 * These values go to the browsing request, and the page's channel logo is set as the icon before
 * success is returned.
 */
package app.browse

import app.action.ActionType
import app.async.UseCase
import app.browsing.BrowsingContent
import app.cache.tcs.GetCachedTcsAction
import app.catalog.usecase.BrowsingUseCase
import app.catalog.usecase.GetPageUseCase
import app.catalog2.TeamInfoUseCase
import app.result2.Result2
import app.result2.dealOut
import app.result2.into
import app.usecase2.execute
import app.subscription.HouseholdSubscriptionsUseCase
import com.orange.es.wasabi.WasABI
import content.ContentId
import domain.appconfig.GetCachedAppConfigUseCase
import app.wam.WamContentAction as Action
import sports.wam.Team

class LoadPageUseCase(
    private val getPageBusinessLogic: GetPageUseCase,
    private val browsingBusinessLogic: BrowsingUseCase,
    private val getHouseHoldSubscriptions: HouseholdSubscriptionsUseCase,
    private val getInfoTeam: TeamInfoUseCase,
    private val cachedAppConfigurationBusinessLogic: GetCachedAppConfigUseCase,
    private val getCachedTCSBusinessLogic : GetCachedTcsAction
) : UseCase<LoadPageUseCase.Params, BrowsingContent>() {

    data class Params(
        val entryPoint: String,
        val filterByChannel: String?,
        val filterByDay: String?
    )

    override suspend fun perform(params: Params): Result2<BrowsingContent> {
        val page = getPageBusinessLogic.run(GetPageUseCase.GetPageParams(params.entryPoint)).dealOut { return it.into() }
        val householdSubscriptionsInfo = getHouseHoldSubscriptions.run(HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false)).dealOut { return it.into() }

        val pageExternalId = page.externalId.id
        /**
         * Joins ids without spaces, for example ids 12 and 34 give "12,34". An empty list gives an
         * empty string.
         */
        val allServiceIdsConcatenated = householdSubscriptionsInfo.getAllServiceIds().joinToString(separator = ",")
        val channelPackageIds = householdSubscriptionsInfo.getChannelPackageIds().joinToString(separator = ",")

        /**
         * Null only when the config is missing or the feature is off; otherwise this is a real
         * team id or the placeholder's "NA".
         */
        val myTeamId: String? = getMyTeam()?.id?.id

        /**
         * Stays null when the subscription list is null. A null external id becomes an empty
         * entry, so values A and null give "A,".
         */
        val servicePlanSubscriptions = householdSubscriptionsInfo.servicePlanSubscriptionInfoList?.joinToString(",") { it.externalId.value.orEmpty() }

        val availableSp = WasABI.wamConfig.eligibilityConfig.availableSp
        val currentUserTraitCode: Int? = null // the cached TCS answer carries no browsing version

        /**
         * Asks for one item from offset 0. The two filters fill the last two parameters by
         * position.
         */
        val browsing = browsingBusinessLogic.run(
            BrowsingUseCase.BrowsingParams(
                externalCategoryId = pageExternalId,
                from = 0,
                count = 1,
                services = allServiceIdsConcatenated,
                tvPacks = channelPackageIds,
                myTeam = myTeamId,
                sp = servicePlanSubscriptions,
                availableSp = availableSp,
                version = currentUserTraitCode,
                params.filterByChannel,
                params.filterByDay,
            )
        ).dealOut { return it.into() }

        /**
         * Uses the first attachment named channelLogo, or an empty icon when there is none.
         * Nothing is set when browsing is null.
         */
        browsing?.setIcon(page.attachments?.find { it.name == "channelLogo" }?.value ?: "")

        return Result2.Success(browsing)
    }

    // Null when the feature is disabled; a placeholder team when no team is set or it can't be loaded.
    suspend fun getMyTeam(): Team? {
        val appConfiguration = cachedAppConfigurationBusinessLogic.execute(Unit)
        if (appConfiguration == null || !appConfiguration.isMyTeamEnabled) return null

        // Null when no profile property is named myTeam, or when more than one is.
        val teamId = WasABI.getUserProfile().model.profileProperties.singleOrNull {
            it.name == "myTeam"
        }?.value
        // A failed team lookup yields null, so it falls through to the placeholder below.
        val team = teamId?.let { getInfoTeam.run(TeamInfoUseCase.Params(it)).dealOut { return@let null } }

        return team ?: Team(
            null, null, null, null, null, null, null,
            ContentId("NA"),
            null, null, null, null,
            Action("", ActionType.UNDEFINED)
        )
    }
}
