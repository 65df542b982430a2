package app.playback

import app.concurrent.AsyncUseCase
import com.orange.es.wasabi.model.WAMLineUpItem
import com.orange.es.wasabi.repository.ChannelRepository

/**
 * Builds the line-up item of a channel with the program it is currently airing, or null for an unknown channel.
 */
class ChannelLineUpItemUseCase(private val repository: ChannelRepository) :
    AsyncUseCase<ChannelLineUpItemUseCase.Params, WAMLineUpItem?>() {
    /**
     * Returns null only when the repository has no data for the channel id.
     */
    override suspend fun execute(params: Params): WAMLineUpItem? =
            this.repository.getChannelData(params.channelId)?.let { channel ->
                val currentProgram =
                    repository.getCurrentProgramForChannelNow(channel.id,System.currentTimeMillis())
                // Built even if no program is found for the channel.
                WAMLineUpItem(channel, currentProgram)
            }

    data class Params(val channelId: String)
}
