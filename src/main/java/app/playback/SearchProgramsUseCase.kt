/*
 * Searches programs by text across the repository's channel ids merged with the household's
 * subscribed channels. Results are capped by the selected profile's maximum parental level. Each
 * call fetches the channel list, subscriptions, profile and cached config before the WasABI search
 * runs.
 */
package app.playback

import app.channels.AppDcsParams
import app.concurrent.AsyncUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.usecase2.execute
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.rtv.model.RMGetHouseholdSubscribedChannelList
import com.orange.es.wasabi.searchPrograms
import com.orange.es.wasabi.util.WasABIResponse
import domain.appconfig.GetCachedAppConfigUseCase

class SearchProgramsUseCase(
    private val repository: ChannelRepository,
    private val getCachedAppConfigurationBusinessLogic: GetCachedAppConfigUseCase,
    private val getSelectedProfileBusinessLogic: GetSelectedProfileUseCase,
) : AsyncUseCase<Any?, Any?>() {

    override suspend fun execute(params: Any?) = searchPrograms(params as SearchParams)

    data class SearchParams(
            val textToFind: String,
            val dcsParams: AppDcsParams,
            val searchTag: String) {

        override fun toString() =
                "Params(textToFind=$textToFind, dcsParams=$dcsParams, searchTag=$searchTag)"
    }

    private suspend fun searchPrograms(params: SearchParams): Any {
        // Channel id 50001 is dropped from the repository list, but a subscribed channel with that
        // id is still appended below.
        val channelsToSearch = repository.getChannelList().map { it.id }.filter { it != "50001" }.toMutableList()
        val subscribedChannelsResponseObject =
            WasABI.getSubscribedChannels() as WasABIResponse<RMGetHouseholdSubscribedChannelList, *>
        val subscribedChannels =
            subscribedChannelsResponseObject.model.channels.map { it.externalChannelId ?: "" }
        // Only ids not already present are appended, so repository order comes first and
        // duplicates are skipped.
        subscribedChannels.forEach { if (!channelsToSearch.contains(it)) channelsToSearch.add(it) }

        val profileClip =
            getSelectedProfileBusinessLogic.execute(Unit).let {
                profile ->
                getCachedAppConfigurationBusinessLogic.execute(Unit)?.profileTypes?.get(profile?.type)
            }
        return WasABI.searchPrograms(
            params.textToFind,
            params.dcsParams.modelExternalId,
            channelsToSearch,
            subscribedChannels,
            searchTag = params.searchTag,
            maxPrLevel = profileClip?.maxPrLevel)
    }
}
