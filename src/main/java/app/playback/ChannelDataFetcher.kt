/*
 * Fetches a channel's data from the repository as an async use case, given a channel id that may
 * be absent.
 */
package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.repository.ChannelRepository

class ChannelDataFetcher(
    private val repository: ChannelRepository
) : AsyncUseCase<ChannelDataFetcher.Params, WAMChannel?>() {

    override suspend fun execute(params: Params): WAMChannel? {
        // A null id skips the repository and yields null.
        return params.channelId?.let { repository.getChannelData(it) }
    }

    data class Params(val channelId: String?)
}
