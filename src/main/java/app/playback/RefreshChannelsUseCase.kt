/*
 * Loads the channel list from the given loader and stores it in the repository. It then reads the
 * stored list back and flags the channels whose id matches an externalId among the profile's
 * channels. The update must come before the read so the returned list reflects the fresh data.
 */
package app.playback

import app.channels.ChannelListLoader
import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.repository.ChannelRepository
import org.koin.core.component.KoinComponent

/**
 * Fetch the channels from vortex, refresh the local cache and mark the favourite channels
 */
class RefreshChannelsUseCase(private val repository: ChannelRepository) :
    AsyncUseCase<RefreshChannelsUseCase.Params, Pair<List<WAMChannel>, Boolean?>>(), KoinComponent {
    data class Params(val vortex: ChannelListLoader)

    override suspend fun execute(params: Params): Pair<List<WAMChannel>, Boolean> =
        refreshChannels(params)

    private suspend fun refreshChannels(params: Params): Pair<List<WAMChannel>, Boolean> {
        val channelList = params.vortex.fetchChannelList()
        repository.updateChannelList(channelList)

        val profileChannels = repository.getProfileChannelList()
        val favList = profileChannels.map { it.externalId }

        /**
         * The returned list is in reverse of the repository's order.
         */
        val channels = repository.getChannelList().reversed()
        channels.forEach {
            // Flags are only set, never cleared, on the returned objects.
            if (it.id in favList) {
                it.isFav = true
            }
        }
        /**
         * The second value is always true.
         */
        return Pair(channels, true)
    }
}
