/*
 * Wraps the channel repository as an asynchronous use case whose result is the channel list with
 * its order flipped.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.repository.ChannelRepository

/**
 * Returns the repository's channel list in reverse order.
 */
class ReversedChannelListUseCase(
    private val repository: ChannelRepository
) : AsyncUseCase<ReversedChannelListUseCase.Params, List<WAMChannel>>() {
    override suspend fun execute(params: Params): List<WAMChannel> {
        // reversed() builds a new list, so the repository's list keeps its order: [A, B, C] gives
        // [C, B, A], and an empty list stays empty.
        var allChannels = repository.getChannelList().reversed()
        return allChannels
    }

    data class Params(val requestFavorites: Boolean = false)
}
