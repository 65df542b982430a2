/*
 * Runs one WasABI content search that combines several channel-id sources with settings from the
 * selected profile. execute first merges the repository's channels with WasABI's subscribed
 * channels into an ordered list without repeats. It then reads the selected profile and the cached
 * app config for the rating level, genres and kids flag. Last, it uses fetchSubscribedChannelIds
 * to build a second id list, joined by commas. Both id sets go to searchContents, and its response
 * is returned as it is.
 */
package app.playback

import app.channels.AppDcsParams
import app.concurrent.StatefulUseCase
import domain.appconfig.GetCachedAppConfigUseCase
import app.intent.isKids
import app.profile.usecase.GetSelectedProfileUseCase
import app.result2.Result2
import app.subscription.HouseholdDataUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMSearchResult
import com.orange.es.wasabi.model.WAMSearchStatusCode
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.rtv.model.RMGetHouseholdSubscribedChannelList
import com.orange.es.wasabi.searchContents
import com.orange.es.wasabi.util.WasABIResponse
import app.usecase2.execute

/**
 * Searches contents using the known and subscribed channels together with the selected profile's settings.
 */
class SearchContentsUseCase(
    private val repository: ChannelRepository,
    private val getCachedAppConfigurationBusinessLogic: GetCachedAppConfigUseCase,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
    private val getClientDataHousehold: HouseholdDataUseCase,
    private val getHouseHoldSubscriptions: HouseholdSubscriptionsUseCase

) : StatefulUseCase<SearchContentsUseCase.Params, WAMSearchResult, WAMSearchStatusCode>() {
    override suspend fun execute(params: Params): WasABIResponse<WAMSearchResult, WAMSearchStatusCode> {
        val channels = repository.getChannelList()
        val channelExternalIds = channels.map { it.id }
        // "50001" is dropped only from the repository ids. The list is mutable so that subscribed
        // ids can be appended below.
        val channelExternalIdsExceptClose = channelExternalIds.filter { it != "50001" }.toMutableList()
        val resultWasabi = WasABI.getSubscribedChannels()
        val extIds = (resultWasabi.model as RMGetHouseholdSubscribedChannelList).channels.map { it.externalChannelId ?: "" }
        // Adds each subscribed id that is not already present, after the repository ids. For
        // example, repository [1, 2] and subscribed [2, 3] give [1, 2, 3]. A null external id
        // arrives as "" and is added at most once.
        for (extId in extIds) {
            if (!channelExternalIdsExceptClose.contains(extId)) {
                channelExternalIdsExceptClose.add(extId)
            }
        }

        val profileList = getSelectedProfileBusinessLogic.execute(Unit)
        val appConfig = getCachedAppConfigurationBusinessLogic.execute(Unit)
        // With no profile or no config, profileType is null, and the rating level and genres below
        // are then null too.
        val profileType = appConfig?.profileTypes?.get(profileList?.type)
        val textToFind = params.textToFind
        val modelId = params.dcsParams.modelExternalId
        val profileOrder = profileType?.maxPrLevel
        // Genres [a, b] become "a,b".
        val profileSubType = profileType?.vodGenres?.joinToString(",")
        // true unless the profile is known to be kids; a null profile also gives true.
        val onlyAlarm = profileList?.isKids != true
        val externalIds = fetchSubscribedChannelIds()
        // Trimming comes before distinct, so " a", "a", "b" give "a,b". "2424VIDEO" is removed
        // only when the profile type sets filterObviZa.
        var channelsExternalIds = externalIds
            .map { it.trim() }
            .distinct()
            .filterNot { profileType?.filterObviZa == true && it == "2424VIDEO" }
            .joinToString(",")
        // The arguments are positional, so their order must match the parameters of
        // searchContents.
        return WasABI.searchContents(
            textToFind,
            modelId,
            channelExternalIdsExceptClose,
            params.download,
            channelsExternalIds,
            profileOrder,
            profileSubType,
            onlyAlarm
        )
    }

    /** Collects the channel ids from the household data and from the household's subscriptions. */
    private suspend fun fetchSubscribedChannelIds(): MutableList<String> {
        val list = mutableListOf<String>()
        // A failed result adds nothing from this source, and the method goes on to the
        // subscriptions.
        val getHouseholdData = getClientDataHousehold.run(HouseholdDataUseCase.Params())
        (getHouseholdData as? Result2.Success)?.let { success ->
            val cached = success.value
            // The string is split on commas without trimming; a null value adds nothing.
            val subscribedChannelExtId = cached.allAvailableServices?.split(",") ?: emptyList()
            list.addAll(subscribedChannelExtId)
        }
        (getHouseholdData as? Result2.Failure)?.let { failure ->
            failure.error
            failure.details
        }
        // This call goes to the subscriptions use case's repository directly, with false as the
        // argument.
        val getHousehold = getHouseHoldSubscriptions.repository.getHouseHoldSubscriptions(false)
        (getHousehold as? Result2.Success)?.let { success ->
            val data = success.value
            // mapNotNull skips subscriptions whose external id value is null.
            val subscribedChannelExtId = data.serviceSubscriptionInfoList.mapNotNull { it.externalId.value }
            list.addAll(subscribedChannelExtId)
        }
        (getHousehold as? Result2.Failure)?.let { failure ->
            failure.error
            failure.details
        }
        // May hold the same id from both sources; execute trims and removes repeats.
        return list
    }

    /**
     * From dcsParams, only modelExternalId is read.
     */
    data class Params(val textToFind: String, val dcsParams: AppDcsParams, val download: Boolean)
}
